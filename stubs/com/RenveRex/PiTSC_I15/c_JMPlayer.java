// Stand-in for the author's tune player, which is not here: it keeps its state and plays nothing.
package com.RenveRex.PiTSC_I15;

class c_JMPlayer{
	String m_Tune="";
	int m_Playing=0;
	int m_Paused=0;
	public final c_JMPlayer m_JMPlayer_new(){
		return this;
	}
	public final int p_JM_Init(int t_a,int t_b,int t_c,int t_d,int t_e){
		return 0;
	}
	public final int p_JM_StartTune(String t_tune,int t_a,int t_b){
		m_Tune=t_tune;
		m_Playing=1;
		return 0;
	}
	public final int p_JM_Stop(int t_a){
		m_Playing=0;
		return 0;
	}
	/** Paused while the game is paused or the sound mode has no music. */
	public final int p_JM_Alive_U(int t_paused,int t_music){
		m_Paused=(t_paused!=0 || t_music==0)?1:0;
		return 0;
	}
	public final int p_JM_Alive_R(){
		return 0;
	}
}
