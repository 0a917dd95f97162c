// Stand-in for the Monkey engine's input module. The host fills these fields from the window;
// tests may set them too. Pads, extra touches and the accelerometer have no device here.
package com.RenveRex.PiTSC_I15;

import java.util.ArrayDeque;

class bb_input{
	public static boolean[] g_Down=new boolean[512];
	/** Presses since the last OnUpdate. */
	public static int[] g_Hits=new int[512];
	public static float g_MX;
	public static float g_MY;
	public static boolean g_MDown;
	public static int g_MHits;
	/** Touches 1 to 9; touch 0 follows the left mouse button unless set here. */
	public static boolean[] g_TDown=new boolean[10];
	public static float[] g_TX=new float[10];
	public static float[] g_TY=new float[10];
	public static boolean[][] g_JDown=new boolean[4][32];
	public static int[][] g_JHits=new int[4][32];
	public static float[][] g_JX=new float[4][2];
	public static float[][] g_JY=new float[4][2];
	public static float g_AX;
	public static float g_AY;
	public static ArrayDeque<Integer> g_Chars=new ArrayDeque<Integer>();
	public static boolean g_Keyboard;
	public static int g_Press(int t_key){
		if(!g_Down[t_key]){
			g_Hits[t_key]+=1;
		}
		g_Down[t_key]=true;
		return 0;
	}
	public static int g_Release(int t_key){
		g_Down[t_key]=false;
		return 0;
	}
	/** The host calls this after each OnUpdate. */
	public static int g_ClearHits(){
		java.util.Arrays.fill(g_Hits,0);
		g_MHits=0;
		for(int[] t_port : g_JHits){
			java.util.Arrays.fill(t_port,0);
		}
		return 0;
	}
	public static int g_KeyDown(int t_key){
		return g_Down[t_key]?1:0;
	}
	public static int g_KeyHit(int t_key){
		return g_Hits[t_key];
	}
	public static float g_MouseX(){
		return g_MX;
	}
	public static float g_MouseY(){
		return g_MY;
	}
	/**
	 * Only button 0 is tracked here, so the right and middle buttons always read 0, unlike Monkey,
	 * which reports them.
	 */
	public static int g_MouseDown(int t_button){
		return t_button==0 && g_MDown?1:0;
	}
	public static int g_MouseHit(int t_button){
		return t_button==0?g_MHits:0;
	}
	public static int g_TouchDown(int t_n){
		return g_TDown[t_n] || t_n==0 && g_MDown?1:0;
	}
	public static float g_TouchX(int t_n){
		return t_n==0 && !g_TDown[0]?g_MX:g_TX[t_n];
	}
	public static float g_TouchY(int t_n){
		return t_n==0 && !g_TDown[0]?g_MY:g_TY[t_n];
	}
	public static int g_JoyDown(int t_button,int t_port){
		return g_JDown[t_port][t_button]?1:0;
	}
	public static int g_JoyHit(int t_button,int t_port){
		return g_JHits[t_port][t_button];
	}
	public static float g_JoyX(int t_stick,int t_port){
		return g_JX[t_port][t_stick];
	}
	public static float g_JoyY(int t_stick,int t_port){
		return g_JY[t_port][t_stick];
	}
	public static float g_AccelX(){
		return g_AX;
	}
	public static float g_AccelY(){
		return g_AY;
	}
	/** The next typed character, 0 when none. */
	public static int g_GetChar(){
		Integer t_c=g_Chars.poll();
		return t_c==null?0:t_c;
	}
	/**
	 * This only sets a flag, whereas Monkey also brings up the on-screen keyboard on touch
	 * devices.
	 */
	public static int g_EnableKeyboard(){
		g_Keyboard=true;
		return 0;
	}
	public static int g_DisableKeyboard(){
		g_Keyboard=false;
		return 0;
	}
}
