// Stand-in for the Monkey engine's image: a loaded picture cut into frames.
package com.RenveRex.PiTSC_I15;

import java.awt.image.BufferedImage;

class c_Image{
	BufferedImage[] m_frames;
	float m_tx;
	float m_ty;
}
