/*
 * Runs the game headless in the same order as bb_host. reset puts the engine modules' static
 * input, audio, device and save-file state back to start values and calls bbInit; main builds and
 * creates the app; each frame is OnUpdate, then clearing the hits, then OnRender. All this state
 * is static and shared, so every test must begin with reset (through start or menu), or an earlier
 * test's keys, touches and sounds leak in. The input helpers change the shared input and then step
 * frames, so that a press and its release reach the game on separate updates.
 */
package com.RenveRex.PiTSC_I15;

import java.io.File;
import java.util.ArrayDeque;

/** Starts the game as the host does and steps it frame by frame, headless. */
final class Harness{
	private Harness(){
	}
	/** Clears the stand-in engine's input, sound and device state. */
	static void reset(File t_state){
		bb_input.g_Down=new boolean[512];
		bb_input.g_Hits=new int[512];
		bb_input.g_MX=0;
		bb_input.g_MY=0;
		bb_input.g_MDown=false;
		bb_input.g_MHits=0;
		bb_input.g_TDown=new boolean[10];
		bb_input.g_TX=new float[10];
		bb_input.g_TY=new float[10];
		bb_input.g_Chars=new ArrayDeque<Integer>();
		bb_audio.g_ChanSound=new c_Sound[33];
		bb_audio.g_ChanPlaying=new boolean[33];
		bb_audio.g_Music="";
		bb_app.g_Width=960;
		bb_app.g_Height=640;
		bb_app.g_UpdateRate=60;
		bb_app.g_StateFile=t_state;
		bb_.bbInit();
	}
	/** bbMain's app after OnCreate; set globals between reset and this. */
	static c_MyApp main(){
		bb_.bbMain();
		c_MyApp t_app=(c_MyApp)bb_app.g_App;
		t_app.p_OnCreate();
		return t_app;
	}
	static c_MyApp start(File t_state){
		reset(t_state);
		return main();
	}
	static void frame(c_MyApp t_app){
		t_app.p_OnUpdate();
		bb_input.g_ClearHits();
		t_app.p_OnRender();
	}
	static void frames(c_MyApp t_app,int t_n){
		for(int t_i=0;t_i<t_n;t_i++){
			frame(t_app);
		}
	}
	/** Runs the loader out and one menu frame. */
	static c_MyApp menu(File t_state){
		c_MyApp t_app=start(t_state);
		load(t_app);
		return t_app;
	}
	static void load(c_MyApp t_app){
		// The 40-frame cap keeps a loader that never reaches zero from hanging a test; the game's
		// 23 assets take 24 frames. The frame after the loop is the first menu frame.
		for(int t_i=0;t_i<40 && t_app.m_J_Loader>0;t_i++){
			frame(t_app);
		}
		frame(t_app);
	}
	/** Presses a key for one frame, then releases it for one. */
	static void tap(c_MyApp t_app,int t_key){
		bb_input.g_Press(t_key);
		frame(t_app);
		bb_input.g_Release(t_key);
		frame(t_app);
	}
	/** From the menu: steps to game t_type with the arrows and starts it with Enter. */
	static void play(c_MyApp t_app,int t_type){
		for(int t_i=1;t_i<t_type;t_i++){
			tap(t_app,39);
		}
		tap(t_app,13);
		frame(t_app);
	}
	/** Mouse as touch 0, at virtual screen coordinates. */
	static void mouse(c_MyApp t_app,float t_x,float t_y,boolean t_down){
		// Tests give virtual coordinates, and these are scaled to device pixels as the host would
		// report them. m_MHits counts a press only on an up-to-down change, so holding the mouse
		// down over several calls counts once.
		bb_input.g_MX=t_x*t_app.m_scaleX;
		bb_input.g_MY=t_y*t_app.m_scaleY;
		if(t_down && !bb_input.g_MDown){
			bb_input.g_MHits+=1;
		}
		bb_input.g_MDown=t_down;
	}
	static void click(c_MyApp t_app,float t_x,float t_y){
		mouse(t_app,t_x,t_y,true);
		frame(t_app);
		mouse(t_app,t_x,t_y,false);
		frame(t_app);
	}
	/** The characters that the queued font glyphs spell, in draw order. */
	static String glyphs(c_MyApp t_app){
		StringBuilder t_s=new StringBuilder();
		// Each sprite is 15 floats in m_sprt, and m_sprtup is the used length. Field 0 is the
		// image and field 6 the frame, so a font frame plus 32 is the character.
		for(int t_n=0;t_n<=t_app.m_sprtup-15;t_n+=15){
			if(t_app.m_sprt[t_n]==t_app.m_J_Font){
				t_s.append((char)(t_app.m_sprt[t_n+6]+32));
			}
		}
		return t_s.toString();
	}
}
