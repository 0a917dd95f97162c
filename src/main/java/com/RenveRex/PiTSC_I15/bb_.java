/*
 * Holds the game's global flags, screen sizes and credit lines as statics. bbInit gives each its
 * start value and bbMain then builds the app, so bbInit must run first; the host and the test
 * harness call both in that order.
 */
package com.RenveRex.PiTSC_I15;

/**
 * The game's main module: its globals and Main.
 */
class bb_{
	public static int g_isOuya;
	public static int g_HasMusic;
	public static int g_HasMusicStream;
	public static int g_DebugMode;
	public static int g_iCadeControls;
	public static int g_OnScreenControls;
	public static int g_AccelerometerControls;
	public static float g_overscan;
	public static float g_rawscrw;
	public static float g_rawscrh;
	public static float g_jscrw;
	public static float g_jscrh;
	public static String[] g_CreditText;
	public static int bbInit(){
		g_isOuya=0;
		g_HasMusic=0;
		g_HasMusicStream=1;
		g_DebugMode=0;
		g_iCadeControls=0;
		g_OnScreenControls=1;
		g_AccelerometerControls=0;
		g_overscan=0.0f;
		// The raw virtual screen; p_OnRender fits it to the device.
		g_rawscrw=480.0f;
		g_rawscrh=320.0f;
		// Both start at the raw size; the tests expect a 1280 by 720 device to turn them into 480
		// by 270.
		g_jscrw=g_rawscrw;
		g_jscrh=g_rawscrh;
		// p_CreditBox rolls all but the last line.
		g_CreditText=new String[]{"PiTSC_I15","A little arcade platform game","Walk the floors, climb the stairs","Arm the traps with what you pick up","Lure the chasers into them","A full trap scores caught x caught x 5","Watch your health bar","Thanks for playing!",""};
		return 0;
	}
	public static int bbMain(){
		new c_MyApp().m_MyApp_new();
		return 0;
	}
}
