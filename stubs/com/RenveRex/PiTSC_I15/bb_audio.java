// Stand-in for the Monkey engine's audio module. There is no sound device here: it keeps each
// channel's and the music's state and plays nothing.
package com.RenveRex.PiTSC_I15;

/**
 * Static arrays, indexed by channel, record what each call sets.
 */
class bb_audio{
	public static c_Sound[] g_ChanSound=new c_Sound[33];
	public static boolean[] g_ChanPlaying=new boolean[33];
	public static float[] g_ChanRate=new float[33];
	public static float[] g_ChanVolume=new float[33];
	public static float[] g_ChanPan=new float[33];
	public static String g_Music="";
	public static boolean g_MusicPaused;
	public static c_Sound g_LoadSound(String t_path){
		if(bb_audio.class.getResource("/data/"+t_path)==null){
			return null;
		}
		c_Sound t_s=new c_Sound();
		t_s.m_path=t_path;
		return t_s;
	}
	public static int g_PlaySound(c_Sound t_sound,int t_chan,int t_flags){
		g_ChanSound[t_chan]=t_sound;
		// Flags are ignored and the channel stays playing until stopped; in Monkey an unlooped
		// sound ends by itself.
		g_ChanPlaying[t_chan]=t_sound!=null;
		g_ChanRate[t_chan]=1.0f;
		g_ChanVolume[t_chan]=1.0f;
		g_ChanPan[t_chan]=0.0f;
		return 0;
	}
	public static int g_StopChannel(int t_chan){
		g_ChanPlaying[t_chan]=false;
		return 0;
	}
	public static int g_SetChannelRate(int t_chan,float t_rate){
		g_ChanRate[t_chan]=t_rate;
		return 0;
	}
	public static int g_SetChannelVolume(int t_chan,float t_volume){
		g_ChanVolume[t_chan]=t_volume;
		return 0;
	}
	public static int g_SetChannelPan(int t_chan,float t_pan){
		g_ChanPan[t_chan]=t_pan;
		return 0;
	}
	public static int g_PlayMusic(String t_path,int t_flags){
		g_Music=t_path;
		g_MusicPaused=false;
		return 0;
	}
	public static int g_StopMusic(){
		g_Music="";
		g_MusicPaused=false;
		return 0;
	}
	public static int g_PauseMusic(){
		g_MusicPaused=true;
		return 0;
	}
	public static int g_ResumeMusic(){
		g_MusicPaused=false;
		return 0;
	}
}
