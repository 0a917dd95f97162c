// Stand-in for the Monkey engine's sound: a loaded sound, never heard (no sound device here).
package com.RenveRex.PiTSC_I15;

class c_Sound{
	String m_path;
}
