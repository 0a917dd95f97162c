// Stand-in for the Monkey engine's asynchronous events; this game starts none.
package com.RenveRex.PiTSC_I15;

class bb_asyncevent{
	/**
	 * Returns at once here, while the engine's UpdateAsyncEvents dispatches finished asynchronous
	 * operations to their handlers.
	 */
	public static int g_UpdateAsyncEvents(){
		return 0;
	}
}
