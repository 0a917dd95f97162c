/*
 * Checks three behaviours of c_MyApp through Harness: which scores the menu lists, climbing a
 * stair at either end of the grid, and holding Enter on the iCade options row. Each test sets the
 * state directly and asserts on the next frames.
 */
package com.RenveRex.PiTSC_I15;

import static com.RenveRex.PiTSC_I15.Harness.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Faults mended in c_MyApp, each seen to give a wrong result before. */
class MendedFaultsTest{
	@TempDir
	Path m_dir;
	File state(){
		return m_dir.resolve("state.txt").toFile();
	}

	@Test
	void menuItemOneListsGameOnesScores(){
		c_MyApp t_app=start(state());
		// Game 2's scores are saved and then reloaded by menu(). They must not show while menu
		// item 1, game 1, is highlighted.
		t_app.m_High[10]=4321;
		t_app.m_High[40]=8765;
		t_app.p_Save();
		t_app=menu(state());
		frame(t_app);
		assertEquals(1,t_app.m_MenuSelect);
		assertEquals(1,t_app.m_GameType);
		assertFalse(glyphs(t_app).contains("4321"));
		assertFalse(glyphs(t_app).contains("8765"));
	}

	/** A right-facing stair beside the player climbs alike in columns 20 and 55. */
	@Test
	void rightStairClimbsInTheLastColumnsToo(){
		c_MyApp t_app=menu(state());
		play(t_app,1);
		bb_input.g_Press(39);
		for(int t_col : new int[]{20,55}){
			for(int t_x=0;t_x<64;t_x++){
				// Row 33 is emptied and only the cell right of the player is set to 1. With the
				// right arrow held, one frame must set plr[4] to -0.2 and plr[9] to 8, alike in
				// columns 20 and 55.
				t_app.m_grid[33*64+t_x]=0.0f;
			}
			t_app.m_grid[33*64+t_col+1]=1.0f;
			t_app.m_plr[1]=t_col;
			t_app.m_plr[2]=33;
			t_app.m_plr[3]=0.26f;
			t_app.m_plr[4]=0.0f;
			t_app.m_plr[5]=1.0f;
			t_app.m_plr[8]=0.1f;
			frame(t_app);
			assertEquals(-0.2f,t_app.m_plr[4],0.001f,"column "+t_col);
			assertEquals(8.0f,t_app.m_plr[9]);
		}
	}

	@Test
	void holdingEnterOnTheICadeRowTogglesOnce(){
		c_MyApp t_app=menu(state());
		for(int t_i=0;t_i<3;t_i++){
			tap(t_app,39);
		}
		tap(t_app,13);
		assertEquals(1,t_app.m_OptionsOn);
		frames(t_app,30);
		for(int t_i=0;t_i<3;t_i++){
			tap(t_app,40);
		}
		assertEquals(3,t_app.m_OptionsSelect);
		// From options row 0, three downs reach the iCade row. Enter then stays held, and iCade
		// must switch on and stay on every frame rather than flip back.
		bb_input.g_Press(13);
		for(int t_i=0;t_i<4;t_i++){
			frame(t_app);
			assertEquals(1,bb_.g_iCadeControls,"frame "+t_i);
		}
	}
}
