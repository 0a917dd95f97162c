// Stand-in for the Monkey engine's language support.
package com.RenveRex.PiTSC_I15;

import java.util.regex.Pattern;

class bb_std_lang{
	public static final double D2R=Math.PI/180.0;
	public static int print(String t_s){
		System.out.println(t_s);
		return 0;
	}
	/** Monkey's Error: an empty message ends the app. */
	public static int error(String t_msg){
		// This throws even on an empty message, where Monkey quietly ends the app.
		throw new RuntimeException(t_msg);
	}
	public static String[] split(String t_s,String t_sep){
		return t_s.split(Pattern.quote(t_sep),-1);
	}
	public static int length(Object[] t_a){
		return t_a.length;
	}
	public static String slice(String t_s,int t_from){
		if(t_from<0){
			t_from=Math.max(0,t_s.length()+t_from);
		}
		return t_s.substring(Math.min(t_from,t_s.length()));
	}
}
