// Stand-in for the Monkey engine's app module: device size, update rate, clock and saved state.
package com.RenveRex.PiTSC_I15;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

class bb_app{
	/** The app that m_App_new registered; the host drives it. */
	public static c_App g_App;
	/** The drawing area; the host keeps it at the window's size. */
	public static int g_Width=960;
	public static int g_Height=640;
	public static int g_UpdateRate=60;
	/** Where the saved state is kept. */
	public static File g_StateFile=new File(System.getProperty("user.home"),".PiTSC_I15/state.txt");
	static final long g_Start=System.nanoTime();
	public static int g_DeviceWidth(){
		return g_Width;
	}
	public static int g_DeviceHeight(){
		return g_Height;
	}
	public static int g_SetUpdateRate(int t_hz){
		g_UpdateRate=t_hz;
		return 0;
	}
	public static int g_Millisecs(){
		return (int)((System.nanoTime()-g_Start)/1000000L);
	}
	public static int g_SaveState(String t_state){
		try{
			g_StateFile.getAbsoluteFile().getParentFile().mkdirs();
			Files.write(g_StateFile.toPath(),t_state.getBytes(StandardCharsets.UTF_8));
		}catch(IOException t_e){
			bb_std_lang.print("SaveState failed: "+t_e);
		}
		return 0;
	}
	public static String g_LoadState(){
		try{
			return new String(Files.readAllBytes(g_StateFile.toPath()),StandardCharsets.UTF_8);
		}catch(IOException t_e){
			return "";
		}
	}
}
