// Stand-in for the Monkey engine's random module: a seeded linear congruential generator.
package com.RenveRex.PiTSC_I15;

class bb_random{
	public static int g_Seed=1234;
	public static float g_Rnd2(float t_low,float t_high){
		g_Seed=g_Seed*1664525+1013904223;
		return t_low+(float)((g_Seed>>>8)/16777216.0*(t_high-t_low));
	}
}
