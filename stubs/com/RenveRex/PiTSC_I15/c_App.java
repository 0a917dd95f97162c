// Stand-in for the Monkey engine's app class: not the engine, just enough for the game to run.
package com.RenveRex.PiTSC_I15;

class c_App{
	public final c_App m_App_new(){
		bb_app.g_App=this;
		return this;
	}
	public int p_OnCreate(){
		return 0;
	}
	public int p_OnUpdate(){
		return 0;
	}
	public int p_OnRender(){
		return 0;
	}
	public int p_OnSuspend(){
		return 0;
	}
	public int p_OnResume(){
		return 0;
	}
}
