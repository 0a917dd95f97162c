// Stand-in for the Monkey engine's graphics module: Java2D drawing into one frame buffer, the
// size of the device, which the host shows and tests read.
package com.RenveRex.PiTSC_I15;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import javax.imageio.ImageIO;

/**
 * Every draw call goes through g_Target, which rebuilds the buffer when the device size changes
 * and reapplies the stored color and alpha before drawing.
 */
class bb_graphics{
	public static BufferedImage g_Canvas;
	static Graphics2D g_Gfx;
	static Color g_Color=Color.WHITE;
	static float g_Alpha=1.0f;
	/** The frame buffer's drawing context, made anew when the device size changes. */
	static Graphics2D g_Target(){
		if(g_Canvas==null || g_Canvas.getWidth()!=bb_app.g_DeviceWidth() || g_Canvas.getHeight()!=bb_app.g_DeviceHeight()){
			g_Canvas=new BufferedImage(bb_app.g_DeviceWidth(),bb_app.g_DeviceHeight(),BufferedImage.TYPE_INT_RGB);
			g_Gfx=g_Canvas.createGraphics();
		}
		// The transform is reset on every call, so no Translate, Rotate or Scale state carries
		// across draws, unlike Monkey's matrix stack; there is also no check that drawing happens
		// inside OnRender.
		g_Gfx.setTransform(new AffineTransform());
		g_Gfx.setColor(g_Color);
		g_Gfx.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,g_Alpha));
		return g_Gfx;
	}
	public static c_Image g_LoadImage2(String t_path,int t_fw,int t_fh,int t_frames,int t_flags){
		BufferedImage t_sheet;
		try(InputStream t_in=bb_graphics.class.getResourceAsStream("/data/"+t_path)){
			if(t_in==null){
				return null;
			}
			t_sheet=ImageIO.read(t_in);
		}catch(IOException t_e){
			return null;
		}
		int t_cols=Math.max(1,t_sheet.getWidth()/t_fw);
		c_Image t_img=new c_Image();
		t_img.m_frames=new BufferedImage[t_frames];
		for(int t_i=0;t_i<t_frames;t_i++){
			int t_x=t_i%t_cols*t_fw;
			int t_y=t_i/t_cols*t_fh;
			if(t_x+t_fw<=t_sheet.getWidth() && t_y+t_fh<=t_sheet.getHeight()){
				t_img.m_frames[t_i]=t_sheet.getSubimage(t_x,t_y,t_fw,t_fh);
			}
		}
		if((t_flags&1)!=0){
			t_img.m_tx=t_fw/2.0f;
			t_img.m_ty=t_fh/2.0f;
		}
		return t_img;
	}
	/** Draws a frame about its handle; rotation in degrees, anticlockwise on screen. */
	public static int g_DrawImage2(c_Image t_img,float t_x,float t_y,float t_rot,float t_sx,float t_sy,int t_frame){
		if(t_frame<0 || t_frame>=t_img.m_frames.length || t_img.m_frames[t_frame]==null){
			return 0;
		}
		Graphics2D t_g=g_Target();
		t_g.translate(t_x,t_y);
		t_g.rotate(-t_rot*bb_std_lang.D2R);
		t_g.scale(t_sx,t_sy);
		t_g.translate(-t_img.m_tx,-t_img.m_ty);
		t_g.drawImage(t_img.m_frames[t_frame],0,0,null);
		return 0;
	}
	public static int g_DrawRect(float t_x,float t_y,float t_w,float t_h){
		g_Target().fill(new Rectangle2D.Float(t_x,t_y,t_w,t_h));
		return 0;
	}
	public static int g_DrawEllipse(float t_x,float t_y,float t_xr,float t_yr){
		g_Target().fill(new Ellipse2D.Float(t_x-t_xr,t_y-t_yr,t_xr*2.0f,t_yr*2.0f));
		return 0;
	}
	public static int g_DrawLine(float t_x1,float t_y1,float t_x2,float t_y2){
		g_Target().draw(new Line2D.Float(t_x1,t_y1,t_x2,t_y2));
		return 0;
	}
	public static int g_SetColor(float t_r,float t_g,float t_b){
		g_Color=new Color(g_Channel(t_r),g_Channel(t_g),g_Channel(t_b));
		return 0;
	}
	static int g_Channel(float t_v){
		return Math.max(0,Math.min(255,(int)t_v));
	}
	public static int g_SetAlpha(float t_a){
		g_Alpha=Math.max(0.0f,Math.min(1.0f,t_a));
		return 0;
	}
}
