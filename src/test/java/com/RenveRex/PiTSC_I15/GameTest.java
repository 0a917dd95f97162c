/*
 * Plays the game end to end through Harness, one frame at a time. Each screen is checked by
 * reading c_MyApp's fields, the engine modules' shared input, audio and save-file state, the frame
 * buffer's pixels and the font glyphs left in the draw queue. JUnit gives each test a fresh
 * temporary folder, so the save file that state() names is absent until the game saves. Keys go in
 * as engine key codes: 37 and 39 are the left and right arrows, 40 is down, 13 is Enter and 27 is
 * Escape.
 */
package com.RenveRex.PiTSC_I15;

import static com.RenveRex.PiTSC_I15.Harness.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** One test for each thing the game does, each through bbMain's app. */
class GameTest{
	@TempDir
	Path m_dir;
	File state(){
		return m_dir.resolve("state.txt").toFile();
	}
	/**
	 * The frame buffer is device-sized, 960 by 640 after reset, so (480, 320) is its centre.
	 * Masking drops the alpha byte, which leaves red in bits 16 to 23 and blue in bits 0 to 7.
	 */
	static int rgb(int t_x,int t_y){
		return bb_graphics.g_Canvas.getRGB(t_x,t_y)&0xffffff;
	}

	@Test
	void startLoadsTheAssetsThenShowsTheMenu(){
		c_MyApp t_app=start(state());
		assertEquals(2,t_app.m_J_Retina);
		assertNotNull(t_app.m_img[93]);
		assertNotNull(t_app.m_img[90]);
		int t_frames=0;
		while(t_app.m_J_Loader>0){
			frame(t_app);
			t_frames++;
			if(t_frames==5){
				int t_c=rgb(480,320);
				assertTrue((t_c>>16&255)>(t_c&255),"the loader's sun");
			}
		}
		assertEquals(24,t_frames,"23 assets, one a frame");
		assertNotNull(t_app.m_img[1]);
		assertNotNull(t_app.m_sfx[9]);
		frames(t_app,2);
		assertEquals(1,t_app.m_GameMode);
		int t_c=rgb(480,320);
		assertTrue((t_c&255)>(t_c>>16&255),"the menu's blue");
		assertTrue(glyphs(t_app).contains("Top"));
	}

	@Test
	void menuStepsSelectsStartsAndQuits(){
		c_MyApp t_app=menu(state());
		assertEquals(1,t_app.m_MenuSelect);
		tap(t_app,39);
		assertEquals(2,t_app.m_MenuSelect);
		tap(t_app,37);
		assertEquals(1,t_app.m_MenuSelect);
		// Items are expected 88 virtual pixels apart from x 170, so 170 plus two steps, x 346 at y
		// 224, lands on the third.
		click(t_app,170.0f+88.0f*2,224.0f);
		assertEquals(3,t_app.m_MenuSelect);
		tap(t_app,78);
		assertEquals(1,t_app.m_CreditsOn);
		tap(t_app,13);
		assertEquals(0,t_app.m_CreditsOn);
		frames(t_app,40);
		tap(t_app,13);
		assertEquals(3,t_app.m_GameType);
		frame(t_app);
		assertEquals(10,t_app.m_GameMode);
		// A fresh app is needed because the first has already started game 3. Escape on the menu
		// must throw a RuntimeException with an empty message, which bb_host.g_Run turns into exit
		// code 0.
		c_MyApp t_menu=menu(state());
		bb_input.g_Press(27);
		RuntimeException t_e=assertThrows(RuntimeException.class,() -> frame(t_menu));
		assertEquals("",t_e.getMessage());
	}

	@Test
	void playWalksArmsTrapsAndScoresCatches(){
		c_MyApp t_app=menu(state());
		play(t_app,1);
		assertEquals(10,t_app.m_GameMode);
		assertEquals(8,t_app.m_maxbads);
		// The player's x as the test reads it is the whole part plus the offset. Ten frames of the
		// right arrow are expected to add 2.0, an average of 0.2 a frame, within 0.3.
		float t_x=t_app.m_plr[1]+t_app.m_plr[3];
		bb_input.g_Press(39);
		frames(t_app,10);
		bb_input.g_Release(39);
		assertEquals(t_x+2.0f,t_app.m_plr[1]+t_app.m_plr[3],0.3f);
		// stand on trap spot 1: it arms
		float[] t_o=t_app.m_obj;
		t_app.m_plr[1]=t_o[11];
		t_app.m_plr[2]=t_o[12];
		t_app.m_plr[3]=0;
		t_app.m_plr[4]=0;
		frame(t_app);
		assertEquals(2.0f,t_o[10]);
		// a full trap that caught three
		t_o[10]=4.0f;
		t_o[18]=3.0f;
		frame(t_app);
		assertEquals(7.0f,t_o[10]);
		assertEquals(45,t_app.m_Score);
		// a chasing enemy on the player hurts
		t_o[1000]=10.0f;
		t_o[1001]=t_app.m_plr[1];
		t_o[1002]=t_app.m_plr[2]-0.35f;
		t_app.m_plr[56]=0;
		frame(t_app);
		assertEquals(9.0f,t_app.m_plr[55]);
	}

	@Test
	void pauseSlidesInResumesAndQuits(){
		c_MyApp t_app=menu(state());
		play(t_app,2);
		tap(t_app,27);
		assertEquals(1,t_app.m_Paused);
		frames(t_app,10);
		assertTrue(t_app.m_PausedIn>=bb_.g_jscrh/2.0f);
		float t_x=t_app.m_plr[1]+t_app.m_plr[3];
		bb_input.g_Press(39);
		frame(t_app);
		bb_input.g_Release(39);
		frame(t_app);
		assertEquals(t_x,t_app.m_plr[1]+t_app.m_plr[3],"no walking while paused");
		tap(t_app,37);
		tap(t_app,13);
		assertEquals(0,t_app.m_PausedMenu);
		tap(t_app,13);
		frames(t_app,20);
		assertEquals(0,t_app.m_Paused);
		tap(t_app,27);
		frames(t_app,10);
		// At the 480-wide screen this clicks x 100, 64 above m_PausedIn; the click must end the
		// game and clear the pause.
		click(t_app,bb_.g_jscrw/2.0f-140.0f,t_app.m_PausedIn-64);
		assertEquals(1,t_app.m_EndofGame);
		assertEquals(0,t_app.m_Paused);
	}

	@Test
	void gameOverStoresTheScoreAndSaves() throws Exception{
		c_MyApp t_app=menu(state());
		play(t_app,3);
		t_app.m_Score=120;
		t_app.m_plr[55]=-1.0f;
		frame(t_app);
		assertEquals(1,t_app.m_EndofGame);
		frames(t_app,20);
		assertTrue(glyphs(t_app).contains("GAMEOVER"));
		assertTrue(glyphs(t_app).contains("NewHighscore1st!"));
		frames(t_app,80);
		assertEquals(1,t_app.m_GameMode);
		// Game 3's tables start at High[20] for the top ten and High[50] for the last ten, just as
		// RulesTest finds game 2's at 10 and 40.
		assertEquals(120,t_app.m_High[20]);
		assertEquals(120,t_app.m_High[50]);
		assertTrue(Files.readString(state().toPath()).contains("|120|"));
	}

	@Test
	void optionsCycleSoundAndWallpaperAndSaveOnBack() throws Exception{
		c_MyApp t_app=menu(state());
		play(t_app,1);
		assertEquals("sfx/Origins.ogg",bb_audio.g_Music);
		tap(t_app,27);
		tap(t_app,39);
		tap(t_app,13);
		assertEquals(1,t_app.m_OptionsOn);
		frames(t_app,30);
		tap(t_app,40);
		// Enter cycles m_Set[5] from its default 1 through 2, 3 and 0 back to 1. Music plays only
		// in modes 1 and 3, and RulesTest finds effects silent in 0 and 3, so mode 1 has both, 2
		// effects only and 3 music only.
		int[] t_modes={2,3,0,1};
		String[] t_music={"","sfx/Origins.ogg","","sfx/Origins.ogg"};
		for(int t_i=0;t_i<4;t_i++){
			tap(t_app,13);
			assertEquals(t_modes[t_i],t_app.m_Set[5]);
			assertEquals(t_music[t_i],bb_audio.g_Music);
		}
		tap(t_app,40);
		tap(t_app,13);
		assertEquals(1,t_app.m_Set[1]);
		// Changing options writes nothing. The save comes when Escape leaves the screen, and its
		// first six fields are m_Set[0] to m_Set[5].
		assertFalse(state().exists());
		tap(t_app,27);
		assertEquals(0,t_app.m_OptionsOn);
		assertTrue(Files.readString(state().toPath()).startsWith("0|1|0|0|0|1|"));
	}

	@Test
	void creditsOpenRollAndClose(){
		c_MyApp t_app=menu(state());
		tap(t_app,78);
		frames(t_app,120);
		assertEquals(30,t_app.m_CreditsIn);
		assertTrue(t_app.m_credscrB>0);
		assertTrue(glyphs(t_app).contains("Thanksforplaying!"));
		assertTrue(glyphs(t_app).contains("960"),"the device width");
		tap(t_app,79);
		assertEquals(0,t_app.m_CreditsOn);
	}

	@Test
	void savedStateIsReadBackAndABadBlockResets() throws Exception{
		c_MyApp t_app=menu(state());
		t_app.m_Set[1]=3;
		t_app.m_Badge[40]=true;
		t_app.m_High[10]=77;
		t_app.m_High[45]=5;
		t_app.p_Save();
		c_MyApp t_next=start(state());
		assertEquals(3,t_next.m_Set[1]);
		assertTrue(t_next.m_Badge[40]);
		assertEquals(77,t_next.m_High[10]);
		assertEquals(5,t_next.m_High[45]);
		// Field 34 is the badge checksum in RulesTest's layout, and spoiling it must lose the
		// badges alone. split without -1 drops the field after the last bar, so the bar is added
		// back when writing.
		String[] t_bits=Files.readString(state().toPath()).split("\\|");
		t_bits[34]="1";
		Files.writeString(state().toPath(),String.join("|",t_bits)+"|");
		c_MyApp t_bad=start(state());
		assertFalse(t_bad.m_Badge[40]);
		assertEquals(3,t_bad.m_Set[1]);
		assertEquals(77,t_bad.m_High[10]);
	}

	@Test
	void suspendSavesAndPausesResumeRestoresTheRate(){
		c_MyApp t_app=menu(state());
		play(t_app,1);
		t_app.p_OnSuspend();
		assertTrue(state().exists());
		assertEquals(1,t_app.m_Paused);
		assertEquals(5,bb_app.g_UpdateRate);
		t_app.p_OnResume();
		assertEquals(60,bb_app.g_UpdateRate);
		assertEquals(1,t_app.m_Paused);
	}

	@Test
	void resizeRescalesAndReloads(){
		c_MyApp t_app=menu(state());
		assertEquals(320.0f,bb_.g_jscrh);
		bb_app.g_Width=1280;
		bb_app.g_Height=720;
		frame(t_app);
		assertEquals(270.0f,bb_.g_jscrh);
		assertEquals(1,t_app.m_J_Loader);
		load(t_app);
		assertEquals(4,t_app.m_J_Retina);
		assertEquals(1,t_app.m_GameMode);
		assertEquals(1280,bb_graphics.g_Canvas.getWidth());
	}

	@Test
	void inputPathsFoldIntoButtons(){
		c_MyApp t_app=menu(state());
		play(t_app,1);
		// D-pad left at (64-32, 320-64)
		mouse(t_app,32.0f,256.0f,true);
		frame(t_app);
		assertEquals(1,t_app.m_but[3]);
		mouse(t_app,32.0f,256.0f,false);
		frame(t_app);
		// pause; two touches spread by 64 grow the pad
		tap(t_app,27);
		// Touch x values are device pixels at scale 2. Widening the gap from 100 to 228 therefore
		// spreads the touches by 64 virtual pixels, and m_Set[12] must go from its default 10 to
		// 14.
		bb_input.g_TDown[0]=bb_input.g_TDown[1]=true;
		bb_input.g_TX[0]=200;
		bb_input.g_TX[1]=300;
		frame(t_app);
		bb_input.g_TX[1]=428;
		frame(t_app);
		assertEquals(14,t_app.m_Set[12]);
		bb_input.g_TDown[0]=bb_input.g_TDown[1]=false;
		frame(t_app);
		// iCade letters hold and release
		t_app.p_iCade(1);
		bb_input.g_Chars.add((int)'d');
		frame(t_app);
		assertEquals(2,t_app.m_but[5]);
		assertEquals(1,t_app.p_PlayKey(5,1,0));
		bb_input.g_Chars.add((int)'c');
		frame(t_app);
		assertEquals(0,t_app.m_but[5]);
		// back key is button 19; close quits
		bb_input.g_Hits[416]=1;
		// Key 416 (back) must set button 19. Key 432, which bb_host raises when the window closes,
		// must end the game with an exception.
		t_app.p_OnUpdate();
		assertEquals(1,t_app.m_but[19]);
		bb_input.g_ClearHits();
		bb_input.g_Hits[432]=1;
		assertThrows(RuntimeException.class,t_app::p_OnUpdate);
	}

	@Test
	void debugKeysShowRatesAndHideTheHud(){
		c_MyApp t_app=menu(state());
		play(t_app,1);
		assertTrue(glyphs(t_app).contains("00000000"));
		tap(t_app,112);
		assertEquals(1,bb_.g_DebugMode);
		assertTrue(glyphs(t_app).contains(":2.0,2.0"));
		tap(t_app,113);
		assertFalse(glyphs(t_app).contains("00000000"));
	}

	@Test
	void ouyaBuildHasTheExitItemAndTheQuitScreen(){
		reset(state());
		// g_isOuya is set between reset and main so that OnCreate sees it. The Ouya build must
		// give a 64 overscan, an exit item 0 left of item 1, and a quit screen (mode 4) on Escape,
		// which Enter leaves.
		bb_.g_isOuya=1;
		c_MyApp t_app=main();
		assertEquals(64.0f,bb_.g_overscan);
		load(t_app);
		tap(t_app,37);
		frames(t_app,10);
		assertEquals(0,t_app.m_MenuSelect);
		tap(t_app,27);
		assertEquals(4,t_app.m_GameMode);
		frame(t_app);
		assertTrue(glyphs(t_app).contains("tryingtoQUIT!"));
		tap(t_app,13);
		assertEquals(1,t_app.m_GameMode);
	}
}
