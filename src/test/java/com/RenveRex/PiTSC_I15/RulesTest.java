/*
 * Checks single rules of c_MyApp, mostly by calling its methods straight after start or menu and
 * reading its arrays. It covers asset lookup per retina level, the save layout and checksums,
 * score tables, level building, the trap states, key mapping, text layout, screen fitting and
 * sound channels. The tests poke array slots directly and so rely on the layouts the game keeps:
 * objects are 10 floats each in m_obj, with the state at offset 0 and the position at 1 and 2; the
 * grid is 64 by 64 floats indexed y*64+x; sprites are 15 floats in m_sprt.
 */
package com.RenveRex.PiTSC_I15;

import static com.RenveRex.PiTSC_I15.Harness.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The rules that the game's screens rest on. */
class RulesTest{
	@TempDir
	Path m_dir;
	File state(){
		return m_dir.resolve("state.txt").toFile();
	}

	@Test
	void everyAssetIsFoundAtEachRetinaLevel(){
		int[][] t_sizes={{600,400,1},{960,640,2},{1280,720,4}};
		for(int[] t_s : t_sizes){
			reset(state());
			bb_app.g_Width=t_s[0];
			bb_app.g_Height=t_s[1];
			c_MyApp t_app=main();
			load(t_app);
			assertEquals(t_s[2],t_app.m_J_Retina);
			for(int t_i : new int[]{1,80,90,91,93,94,95,96,97,98,99}){
				assertNotNull(t_app.m_img[t_i],"image "+t_i+" at "+t_s[0]);
				// m_imgd holds three ints per image, with the frame count third. Every frame, the
				// last included, must load, so each sheet must be big enough for its count.
				assertEquals(t_app.m_imgd[t_i*3+2],t_app.m_img[t_i].m_frames.length);
				assertNotNull(t_app.m_img[t_i].m_frames[t_app.m_imgd[t_i*3+2]-1]);
			}
			for(int t_i : new int[]{1,2,3,4,5,6,7,8,9,95,96,98,99}){
				assertNotNull(t_app.m_sfx[t_i],"sound "+t_i);
			}
		}
	}

	@Test
	void saveLayoutAndChecksums() throws Exception{
		c_MyApp t_app=start(state());
		t_app.m_Set[3]=7;
		t_app.m_Badge[31]=true;
		t_app.m_Badge[33]=true;
		t_app.m_High[0]=50;
		t_app.m_High[30]=20;
		t_app.m_High[11]=9;
		t_app.p_Save();
		String[] t_bits=Files.readString(state().toPath()).split("\\|",-1);
		// Split keeping empties, the save has 99 fields: 25 settings, their checksum, 8 badge
		// words, their checksum, three 21-field score tables, and the field after the trailing
		// bar.
		assertEquals(25+1+8+1+3*21+1,t_bits.length);
		assertEquals("7",t_bits[3]);
		// The settings checksum weighs each value by its index: 3x7 + 5x1 + 10x64 + 11x64 + 12x10
		// + 14x1 = 1504, and the last four of these are defaults.
		assertEquals(String.valueOf(3*7+5*1+10*64+11*64+12*10+14*1),t_bits[25]);
		// Badges pack 32 to a word, badge n in bit n%32 of word n/32. Badge 31 sets the sign bit
		// of word 0, badge 33 sets bit 1 of word 1, and field 34 is the words' sum.
		assertEquals(String.valueOf(Integer.MIN_VALUE),t_bits[26]);
		assertEquals("2",t_bits[27]);
		assertEquals(String.valueOf(Integer.MIN_VALUE+2),t_bits[34]);
		// Each table interleaves top-ten and last-ten entries, High[0] then High[30], and closes
		// with a weighted checksum: 50x4 + 20x3 = 260 for game 1. Game 2's table starts at field
		// 56, which puts High[11] at 58 and 9x5 into field 76.
		assertEquals("50",t_bits[35]);
		assertEquals("20",t_bits[36]);
		assertEquals(String.valueOf(50*4+20*3),t_bits[55]);
		assertEquals("9",t_bits[58]);
		assertEquals(String.valueOf(9*5),t_bits[76]);
		// a bad settings checksum resets the settings to their defaults, the rest is read
		t_bits[25]="0";
		Files.writeString(state().toPath(),String.join("|",t_bits));
		c_MyApp t_next=start(state());
		assertEquals(0,t_next.m_Set[3]);
		assertEquals(1,t_next.m_Set[5]);
		assertTrue(t_next.m_Badge[31]);
		assertEquals(50,t_next.m_High[0]);
		// a bad score checksum zeroes that table alone
		t_bits[25]="195";
		t_bits[76]="1";
		Files.writeString(state().toPath(),String.join("|",t_bits));
		t_next=start(state());
		assertEquals(0,t_next.m_High[11]);
		assertEquals(50,t_next.m_High[0]);
		// a short state keeps the defaults
		Files.writeString(state().toPath(),"1|2|3");
		t_next=start(state());
		assertEquals(1,t_next.m_Set[5]);
		assertEquals(64,t_next.m_Set[10]);
	}

	@Test
	void scoresEnterTheTopTenAndTheLastTen(){
		c_MyApp t_app=start(state());
		t_app.m_GameType=2;
		for(int t_i=0;t_i<10;t_i++){
			t_app.m_High[10+t_i]=100-t_i*10;
			t_app.m_High[40+t_i]=t_i+1;
		}
		t_app.m_Score=70;
		t_app.p_LoadMenu();
		assertEquals(70,t_app.m_High[13]);
		// The new 70 goes in after the older 70 at High[13], pushing 60 down to 20 one place and
		// dropping 10. In the last ten the new score goes to the front and 10 falls off the end.
		assertEquals(70,t_app.m_High[14],"a tie ranks below the older score");
		assertEquals(20,t_app.m_High[19],"the 10th drops");
		assertEquals(70,t_app.m_High[40]);
		assertEquals(1,t_app.m_High[41]);
		assertEquals(9,t_app.m_High[49]);
		t_app.m_Score=5;
		t_app.p_LoadMenu();
		assertEquals(20,t_app.m_High[19]);
		assertEquals(5,t_app.m_High[40]);
		assertEquals(0,t_app.m_High[0]);
		assertTrue(state().exists());
	}

	@Test
	void levelHasFloorsHolesStairsAndTrapSpots(){
		c_MyApp t_app=start(state());
		for(int t_type=1;t_type<=3;t_type++){
			t_app.m_GameType=t_type;
			// maxbads must be 8, 12 and 16 for games 1 to 3. Floors are rows 3, 7 and so on to 63,
			// with 11 and 12 at the edges and cells of 0 or at least 8 between. Every floor but
			// the bottom has three empty cells in a row, and cells of 1 or 2 between floors count
			// as stairs.
			t_app.p_LoadGame();
			assertEquals(t_type*4+4,t_app.m_maxbads);
			float[] t_g=t_app.m_grid;
			int t_stairs=0;
			for(int t_y=0;t_y<64;t_y++){
				if(t_y%4!=3){
					for(int t_x=1;t_x<63;t_x++){
						t_stairs+=t_g[t_y*64+t_x]==1 || t_g[t_y*64+t_x]==2?1:0;
					}
					continue;
				}
				assertEquals(11.0f,t_g[t_y*64],"left border "+t_y);
				assertEquals(12.0f,t_g[t_y*64+63],"right border "+t_y);
				int t_hole=0;
				for(int t_x=1;t_x<62;t_x++){
					if(t_g[t_y*64+t_x]==0 && t_g[t_y*64+t_x+1]==0 && t_g[t_y*64+t_x-1]==0){
						t_hole++;
					}
					assertTrue(t_g[t_y*64+t_x]==0 || t_g[t_y*64+t_x]>=8,"floor "+t_y);
				}
				assertEquals(t_y<63,t_hole>0,"hole in row "+t_y);
			}
			assertTrue(t_stairs>0);
			for(int t_n=1;t_n<=16;t_n++){
				int t_x=(int)t_app.m_obj[t_n*10+1];
				int t_y=(int)t_app.m_obj[t_n*10+2];
				assertEquals(1.0f,t_app.m_obj[t_n*10]);
				assertEquals(0.0f,t_g[(t_y-1)*64+t_x]);
				assertEquals(8.0f,t_g[t_y*64+t_x]);
			}
			assertEquals(10.0f,t_app.m_plr[55]);
		}
	}

	@Test
	void trapRunsThroughItsStates(){
		c_MyApp t_app=menu(state());
		play(t_app,3);
		float[] t_o=t_app.m_obj;
		for(int t_n=17;t_n<=100;t_n++){
			t_o[t_n*10]=0;
		}
		t_app.m_maxbads=0;
		t_o[10]=2.0f;
		frames(t_app,21);
		assertEquals(3.0f,t_o[10]);
		// a chasing enemy under the trap is caught
		t_o[1000]=10.0f;
		t_o[1001]=t_o[11];
		t_o[1002]=t_o[12]-3.0f;
		t_o[1006]=0.0f;
		frame(t_app);
		assertEquals(13.0f,t_o[1000]);
		assertEquals(1.0f,t_o[18]);
		frames(t_app,100);
		assertEquals(4.0f,t_o[10],"ready to collect after 100 frames in game 3");
		// State 3 moves on when obj[17] runs out, which takes about 100 frames in game 3: to 4
		// with a catch, to 5 with none.
		t_o[10]=3.0f;
		t_o[17]=0.0f;
		t_o[18]=0.0f;
		frames(t_app,101);
		assertEquals(5.0f,t_o[10],"empty when nothing was caught");
		t_app.m_plr[1]=t_o[11];
		t_app.m_plr[2]=t_o[12];
		t_app.m_plr[3]=t_app.m_plr[4]=0;
		frame(t_app);
		assertEquals(5.0f,t_o[10],"no pick-up, no re-arm");
		// From state 5 the player must stand on the spot holding plr[50]. It is spent and the trap
		// goes to 6, then to 1 within 61 frames once the player is away; state 7 with its timer
		// out goes to 5.
		t_app.m_plr[50]=1.0f;
		frame(t_app);
		assertEquals(6.0f,t_o[10]);
		assertEquals(0.0f,t_app.m_plr[50]);
		t_app.m_plr[1]=t_o[11]+10;
		frames(t_app,61);
		assertEquals(1.0f,t_o[10]);
		t_o[10]=7.0f;
		t_o[17]=0.0f;
		frames(t_app,61);
		assertEquals(5.0f,t_o[10]);
	}

	@Test
	void playKeyTables(){
		c_MyApp t_app=start(state());
		bb_input.g_Press(87);
		// p_PlayKey takes a code, whether the stick is allowed, and a controller. W counts as code
		// 0 for controllers 0 and -1, but not under iCade. Pad button 9 counts only on its own
		// controller. A stick at -0.5 counts only when allowed, and -0.3 is inside the dead zone.
		assertEquals(1,t_app.p_PlayKey(0,1,0));
		assertEquals(1,t_app.p_PlayKey(0,1,-1));
		assertEquals(4,t_app.p_PlayKeyAll(0,1));
		bb_.g_iCadeControls=1;
		assertEquals(0,t_app.p_PlayKey(0,1,0),"iCade leaves WASD to the letters");
		bb_.g_iCadeControls=0;
		bb_input.g_Release(87);
		bb_input.g_JDown[2][9]=true;
		assertEquals(1,t_app.p_PlayKey(0,1,2));
		assertEquals(0,t_app.p_PlayKey(0,1,-1),"no pads on controller -1");
		bb_input.g_JDown[2][9]=false;
		bb_input.g_JY[1][0]=-0.5f;
		assertEquals(1,t_app.p_PlayKey(0,1,1));
		assertEquals(0,t_app.p_PlayKey(0,0,1),"the stick only with t_fAllowStick");
		bb_input.g_JY[1][0]=-0.3f;
		assertEquals(0,t_app.p_PlayKey(0,1,1),"dead zone");
		bb_input.g_JY[1][0]=0;
		bb_input.g_Press(192);
		assertEquals(1,t_app.p_PlayKey(99,1,0));
		bb_.g_isOuya=1;
		assertEquals(0,t_app.p_PlayKey(99,1,0),"Ouya: only Escape, back and pad buttons");
		bb_.g_isOuya=0;
		bb_input.g_Release(192);
		t_app.m_but[13]=2;
		bb_.g_iCadeControls=1;
		assertEquals(2,t_app.p_PlayKey(13,1,-1));
		assertEquals(1,t_app.p_PlayKey(13,1,0));
		assertEquals(0,t_app.p_PlayKey(7,1,0),"unknown code");
	}

	@Test
	void textPlacesGlyphsAndRstrPads(){
		c_MyApp t_app=start(state());
		t_app.p_ResetDraw();
		t_app.m_sprtup=0;
		t_app.p_Text(100.0f,50.0f,"AB\\nC",0.0f,1.0f);
		float[] t_s=t_app.m_sprt;
		assertEquals(3*15,t_app.m_sprtup);
		assertEquals('A'-32,t_s[6]);
		assertEquals(107.0f,t_s[1],0.01f);
		assertEquals(114.0f,t_s[16],0.01f);
		assertEquals('C'-32,t_s[36]);
		assertEquals(60.0f,t_s[32],0.01f,"next line");
		t_app.m_sprtup=0;
		t_app.p_Text(100.0f,50.0f,"AB",1.0f,1.0f);
		assertEquals(100.0f,t_s[1],0.01f,"centred on the measured width");
		t_app.m_sprtup=0;
		t_app.m_KeyPadMouse=1;
		t_app.p_Text(0.0f,0.0f,"\u00acK",0.0f,1.0f);
		assertEquals(97.0f,t_s[6],"pad glyph");
		t_app.m_KeyPadMouse=0;
		t_app.m_sprtup=0;
		t_app.p_Text(0.0f,0.0f,"\u00acK",0.0f,1.0f);
		assertEquals(113.0f,t_s[6],"keyboard glyph");
		t_app.m_sprtup=0;
		t_app.p_Text(0.0f,0.0f,"A\\",0.0f,1.0f);
		assertEquals("A\\",glyphs(t_app),"a closing backslash");
		assertEquals("007",t_app.p_rstr(7,3,"0"));
		assertEquals("345",t_app.p_rstr(12345,3,"0"));
		assertEquals("         42",t_app.p_rstr(42,11," "));
	}

	@Test
	void renderScalesTheVirtualScreenAndDrawsTheQueue(){
		reset(state());
		bb_app.g_Width=1280;
		bb_app.g_Height=720;
		c_MyApp t_app=main();
		t_app.p_OnRender();
		// The fit matches scaling by the larger of width/480 and height/320. 1280/480 = 2.667
		// beats 720/320 = 2.25, so the height becomes 720/2.667 = 270. At 640 by 960 the scale is
		// 3 and the width 213.33.
		assertEquals(480.0f,bb_.g_jscrw,0.01f);
		assertEquals(270.0f,bb_.g_jscrh,0.01f);
		t_app.p_CLS2D(0.0f,0.0f,0.0f,1.0f);
		t_app.p_SetCol(255.0f,0.0f,0.0f,1.0f);
		t_app.p_Rect(30.0f,30.0f,15.0f,15.0f);
		t_app.p_SetCol(0.0f,255.0f,0.0f,1.0f);
		t_app.p_Oval(240.0f,135.0f,10.0f,10.0f);
		t_app.p_OnRender();
		// At scale 2.667 the 15-square at (30, 30) covers device pixels 80 to 120, so (100, 100)
		// is red and (70, 70) and (125, 125) are black. The oval's centre maps to (640, 360), and
		// its 26.7-pixel radius reaches (660, 360).
		assertEquals(0xff0000,bb_graphics.g_Canvas.getRGB(100,100)&0xffffff);
		assertEquals(0x000000,bb_graphics.g_Canvas.getRGB(70,70)&0xffffff);
		assertEquals(0x000000,bb_graphics.g_Canvas.getRGB(125,125)&0xffffff);
		assertEquals(0x00ff00,bb_graphics.g_Canvas.getRGB(660,360)&0xffffff);
		bb_app.g_Width=640;
		bb_app.g_Height=960;
		t_app.p_OnRender();
		assertEquals(213.33f,bb_.g_jscrw,0.01f);
		assertEquals(320.0f,bb_.g_jscrh,0.01f);
		assertEquals(0,t_app.m_Orientation);
	}

	@Test
	void soundEffectsRotateChannelsAndFollowTheSoundMode(){
		c_MyApp t_app=menu(state());
		t_app.m_LChan=0;
		bb_audio.g_ChanPlaying=new boolean[33];
		// Each effect takes the channel after m_LChan, cycling 0 to 23. From 0 the first goes to
		// channel 1, the 24th wraps to 0, and channel 24 is never used.
		t_app.p_PlaySFX(3,1.5f,0.5f,0.0f);
		assertTrue(bb_audio.g_ChanPlaying[1]);
		assertSame(t_app.m_sfx[3],bb_audio.g_ChanSound[1]);
		assertEquals(1.5f,bb_audio.g_ChanRate[1]);
		assertEquals(0.5f,bb_audio.g_ChanVolume[1]);
		for(int t_i=0;t_i<23;t_i++){
			t_app.p_PlaySFX(4,1.0f,1.0f,0.0f);
		}
		assertEquals(0,t_app.m_LChan);
		assertSame(t_app.m_sfx[4],bb_audio.g_ChanSound[0]);
		assertFalse(bb_audio.g_ChanPlaying[24]);
		for(int t_mode : new int[]{0,3}){
			t_app.m_Set[5]=t_mode;
			t_app.p_PlaySFX(5,1.0f,1.0f,0.0f);
			assertEquals(0,t_app.m_LChan,"mode "+t_mode+" is silent");
		}
		t_app.m_Set[5]=2;
		t_app.p_PlaySFX(5,1.0f,1.0f,0.0f);
		assertSame(t_app.m_sfx[5],bb_audio.g_ChanSound[1]);
	}
}
