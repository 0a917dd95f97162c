// Stand-in for the Monkey engine's HTTP callback interface; this game makes no request.
package com.RenveRex.PiTSC_I15;

/**
 * This interface is empty here, whereas Monkey's declares OnHttpRequestComplete.
 */
interface c_IOnHttpRequestComplete{
}
