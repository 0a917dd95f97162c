// Stand-in for the Monkey engine's desktop host: a Java2D window that starts the game, hands it
// the keyboard and mouse, and calls OnUpdate and OnRender at the update rate.
package com.RenveRex.PiTSC_I15;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.WindowConstants;

/**
 * main queues g_Open on the Swing thread, which builds the window, routes keys and mouse into
 * bb_input, calls bb_.bbInit, bb_.bbMain and OnCreate, then starts a timer whose every tick runs
 * OnUpdate, clears hits, runs OnRender and repaints.
 */
public class bb_host{
	static Timer g_Timer;
	public static void main(String[] t_args){
		SwingUtilities.invokeLater(bb_host::g_Open);
	}
	/** AWT key codes that differ from the engine's. */
	static int g_Key(int t_code){
		if(t_code==KeyEvent.VK_ENTER){
			return 13;
		}
		if(t_code==KeyEvent.VK_DELETE){
			return 46;
		}
		if(t_code==KeyEvent.VK_BACK_QUOTE){
			return 192;
		}
		return t_code;
	}
	static void g_Open(){
		JFrame t_frame=new JFrame("PiTSC_I15");
		JPanel t_panel=new JPanel(){
			@Override
			protected void paintComponent(Graphics t_g){
				super.paintComponent(t_g);
				if(bb_graphics.g_Canvas!=null){
					t_g.drawImage(bb_graphics.g_Canvas,0,0,null);
				}
			}
		};
		t_panel.setPreferredSize(new Dimension(960,640));
		t_panel.setFocusable(true);
		t_frame.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		t_frame.add(t_panel);
		t_frame.pack();
		t_frame.setResizable(true);
		t_panel.addKeyListener(new KeyAdapter(){
			@Override
			public void keyPressed(KeyEvent t_e){
				int t_k=g_Key(t_e.getKeyCode());
				if(t_k>0 && t_k<512){
					bb_input.g_Press(t_k);
				}
			}
			@Override
			public void keyReleased(KeyEvent t_e){
				int t_k=g_Key(t_e.getKeyCode());
				if(t_k>0 && t_k<512){
					bb_input.g_Release(t_k);
				}
			}
			@Override
			public void keyTyped(KeyEvent t_e){
				if(t_e.getKeyChar()!=KeyEvent.CHAR_UNDEFINED){
					bb_input.g_Chars.add((int)t_e.getKeyChar());
				}
			}
		});
		MouseAdapter t_mouse=new MouseAdapter(){
			@Override
			public void mousePressed(MouseEvent t_e){
				g_Mouse(t_e);
				// Only the left button is tracked here; right and middle presses just move the
				// pointer, unlike Monkey, which reports each button.
				if(SwingUtilities.isLeftMouseButton(t_e)){
					bb_input.g_MDown=true;
					bb_input.g_MHits+=1;
				}
				t_panel.requestFocusInWindow();
			}
			@Override
			public void mouseReleased(MouseEvent t_e){
				g_Mouse(t_e);
				if(SwingUtilities.isLeftMouseButton(t_e)){
					bb_input.g_MDown=false;
				}
			}
			@Override
			public void mouseMoved(MouseEvent t_e){
				g_Mouse(t_e);
			}
			@Override
			public void mouseDragged(MouseEvent t_e){
				g_Mouse(t_e);
			}
		};
		t_panel.addMouseListener(t_mouse);
		t_panel.addMouseMotionListener(t_mouse);
		t_panel.addComponentListener(new ComponentAdapter(){
			@Override
			public void componentResized(ComponentEvent t_e){
				bb_app.g_Width=Math.max(1,t_panel.getWidth());
				bb_app.g_Height=Math.max(1,t_panel.getHeight());
			}
		});
		t_frame.addWindowListener(new WindowAdapter(){
			@Override
			public void windowClosing(WindowEvent t_e){
				bb_input.g_Hits[432]+=1;
			}
			@Override
			public void windowIconified(WindowEvent t_e){
				g_Run(() -> bb_app.g_App.p_OnSuspend());
			}
			@Override
			public void windowDeiconified(WindowEvent t_e){
				g_Run(() -> bb_app.g_App.p_OnResume());
			}
		});
		bb_app.g_Width=960;
		bb_app.g_Height=640;
		bb_.bbInit();
		bb_.bbMain();
		g_Run(() -> bb_app.g_App.p_OnCreate());
		g_Timer=new Timer(1000/bb_app.g_UpdateRate,t_e -> {
			g_Run(() -> {
				bb_app.g_App.p_OnUpdate();
				bb_input.g_ClearHits();
				bb_app.g_App.p_OnRender();
				return 0;
			});
			t_panel.repaint();
			g_Timer.setDelay(1000/Math.max(1,bb_app.g_UpdateRate));
		});
		t_frame.setVisible(true);
		t_panel.requestFocusInWindow();
		g_Timer.start();
	}
	static void g_Mouse(MouseEvent t_e){
		bb_input.g_MX=t_e.getX();
		bb_input.g_MY=t_e.getY();
	}
	/** Runs a call into the game; an error ends the program, with 0 when its message is empty. */
	static void g_Run(java.util.function.IntSupplier t_call){
		try{
			t_call.getAsInt();
		}catch(RuntimeException t_e){
			if("".equals(t_e.getMessage())){
				System.exit(0);
			}
			t_e.printStackTrace();
			System.exit(1);
		}
	}
}
