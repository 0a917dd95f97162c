// Stand-in for the Monkey engine's math module.
package com.RenveRex.PiTSC_I15;

class bb_math{
	public static int g_Abs(int t_x){
		return Math.abs(t_x);
	}
	public static float g_Abs2(float t_x){
		return Math.abs(t_x);
	}
}
