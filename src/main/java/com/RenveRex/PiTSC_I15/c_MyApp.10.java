package com.RenveRex.PiTSC_I15;

// This file shows part of the c_MyApp class: the per-frame update logic, input handling,
// on-screen controls and the badge display. It uses these members declared elsewhere in the class:
//   public final int p_FullscreenFlip()
//   public final int p_PlayKeyAll(int t_fn, int t_fAllowStick)
//   public final int p_ResetDraw()
//   public final int p_SetSize(float t_fx, float t_fy)
//   public final int p_DrawImg(int t_fi, float t_fx, float t_fy, float t_ff)
//   public final int p_SetCol(float t_fr, float t_fg, float t_fb, float t_fa)
//   public final int p_Rect(float t_fx, float t_fy, float t_fw, float t_fh)
//   public final int p_Button(int t_fi, float t_fx, float t_fy, int t_ff)
//   public final int p_PlaySFX(int t_fs, float t_fpitch, float t_fvol, float t_fpan)
//   public final int p_Text(float t_fx, float t_fy, String t_ftxt, float t_fc, float t_fcy)
//   public final int p_Menu()
//   public final int p_LoadMenu()
//   public final int p_OuyaQuit()
//   public final int p_Oval(float t_fx, float t_fy, float t_fw, float t_fh)
//   public final int p_WaitStart(int t_fn)
//   public final int p_Game()
//   public final int p_InGame()
//   public final int p_LoadGame()
//   public final int p_GameOver()
//   public final int p_CreditBox()
//   public final String p_BadgeName(int t_fn)
//   public final int p_BadgesBox()
//   public final int p_OptionBox()
//   public final int p_Loader()
//   public final int p_Button0(int t_fi, float t_fx, float t_fy, int t_ff)
class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
	int m_GameMode=0;
	c_JMPlayer m_MusicPlayer=new c_JMPlayer().m_JMPlayer_new();
	float m_J_AX_Level=.0f;
	float m_J_AY_Level=.0f;
	int m_J_Loader=0;
	int m_Paused=0;
	int m_n=0;
	int m_BadgeGet[]=new int[15];
	int m_BadgeTick[]=new int[15];
	int m_but[]=new int[20];
	int m_Set[]=new int[25];
	int m_w=0;
	int m_b=0;
	int m_fpsra=0;
	float m_scaleX=.0f;
	float m_scaleY=.0f;
	int m_a=0;
	int m_ScreenshotMode=0;
	int m_J_MusicPlaying=0;
	int m_lmsu=0;
	int m_fpsu=0;
	int m_fpsua=0;
	int m_mx=0;
	int m_mwx=0;
	int m_my=0;
	int m_mwy=0;
	int m_md=0;
	int m_mdAll=0;
	int m_mdAll2=0;
	int m_td[]=new int[10];
	int m_tx[]=new int[10];
	int m_ty[]=new int[10];
	int m_mdis=0;
	int m_mdel=0;
	int m_KeyPadMouse=0;
	int m_kdis=0;
	int m_CreditsOn=0;
	int m_OptionsOn=0;
	int m_BadgesOn=0;
	int m_x=0;
	int m_d=0;
	int m_EndofGame=0;
	int m_f=0;
	int m_e=0;
	int m_CreditsIn=0;
	int m_OptionsIn=0;
	int m_DPadX=0;
	int m_DPadY=0;
	float m_DPadZ=.0f;
	float m_J_AX=.0f;
	float m_J_AY=.0f;
	float m_J_AXU=.0f;
	float m_J_AYU=.0f;
	public final int p_ShowBadges(){
		p_ResetDraw();
		m_w=160;
		m_b=0;
		// Only slots 0 to 12 are shown, stacked upward from the screen bottom at 34 px per slot.
		while(m_b<=12){
			if(m_BadgeTick[m_b]>0){
				m_BadgeTick[m_b]=m_BadgeTick[m_b]+1;
				// Slide-in offset: 16 px per frame from -160, so tick 5 gives -80 and tick 10
				// reaches 0, where the clamp below holds it.
				m_x=-m_w+m_BadgeTick[m_b]*16;
				// From tick 231 it slides back out (tick 231 gives -16, tick 240 gives -160); past
				// 240 the slot is freed.
				if(m_BadgeTick[m_b]>240-(m_w/16)){
					m_x=-m_w+(240-m_BadgeTick[m_b])*16;
				}
				if(m_x>0){
					m_x=0;
				}
				if(m_BadgeTick[m_b]>240){
					m_BadgeTick[m_b]=0;
				}
				p_SetCol(.0f,.0f,80.0f,0.8f);
				p_Rect((float)(m_x),bb_.g_jscrh-(float)((m_b+1)*34),160.0f,32.0f);
				p_SetCol(255.0f,255.0f,255.0f,1.0f);
				p_Text((float)(m_x+16),(float)(4.0f+(bb_.g_jscrh-(float)((m_b+1)*34))),p_BadgeName(m_BadgeGet[m_b]),.0f,.0f);
				// Only ids below 64 get an image; the id is passed as the frame.
				if(m_BadgeGet[m_b]<64){
					p_SetSize(0.5f,(int)-3717);
					p_DrawImg(80,(float)(m_x+(m_w-16)),(float)((bb_.g_jscrh-(float)((m_b+1)*34))+16.0f),(float)(m_BadgeGet[m_b]));
					p_SetSize(1.0f,(int)-3717);
				}
			}
			m_b=m_b+1;
		}
		return 0;
	}
	@Override
	public final int p_OnUpdate(){
		//Control Code
		if(bb_.g_isOuya==0){
			m_but[19]=bb_input.g_KeyHit(416);
		}
		if(bb_.g_isOuya==1){
			m_but[19]=((bb_input.g_JoyHit(14,0)>0)?1:0);
		}
		if(bb_input.g_KeyHit(112)!=0){
			bb_.g_DebugMode=1-bb_.g_DebugMode;
		}
		if(bb_input.g_KeyHit(113)!=0){
			m_ScreenshotMode=1-m_ScreenshotMode;
		}
		if(bb_input.g_KeyHit(122)!=0){
			p_FullscreenFlip();
		}
		if(bb_input.g_KeyHit(432)!=0){
			bb_std_lang.error("");
		}
		bb_asyncevent.g_UpdateAsyncEvents();
		if(bb_.g_HasMusicStream==1){
			if(m_Paused!=0 && m_J_MusicPlaying==1){
				bb_audio.g_PauseMusic();
			}
			if(m_Paused==0 && m_J_MusicPlaying==1){
				bb_audio.g_ResumeMusic();
			}
		}
		//Get FPS, Scale mouse and Pause loop
		if(bb_app.g_Millisecs()-m_lmsu>0){
			// Guarded against a zero interval. 16 ms gives 62.
			m_fpsu=1000/(bb_app.g_Millisecs()-m_lmsu);
		}
		// Integer running average that weights the new reading by one tenth.
		m_fpsua=(m_fpsua*9+m_fpsu)/10;
		m_lmsu=bb_app.g_Millisecs();
		if(bb_.g_HasMusic==1){
			m_MusicPlayer.p_JM_Alive_U(m_Paused,(m_Set[5]==1 || m_Set[5]==3?1:0));
		}
		m_mwx=m_mx;
		m_mwy=m_my;
		// Vertical overscan scaled by aspect ratio so it matches the horizontal overscan.
		float t_scan=bb_.g_overscan*((float)(bb_app.g_DeviceHeight())/(float)(bb_app.g_DeviceWidth()));
		m_mx=(int)((bb_input.g_MouseX()-bb_.g_overscan)/m_scaleX);
		m_my=(int)((bb_input.g_MouseY()-t_scan)/m_scaleY);
		// On a fresh press the previous position is set to the current one, so the first frame's
		// drag delta is zero.
		if(m_md==0 && bb_input.g_MouseDown(0)!=0){
			m_mwx=m_mx;
			m_mwy=m_my;
		}
		m_mdAll=bb_input.g_MouseDown(0);
		//Touches count as mouse presses
		m_mdAll2=bb_input.g_MouseHit(0);
		m_n=0;
		while(m_n<=9){
			m_td[m_n]=0;
			m_tx[m_n]=-3717;
			m_ty[m_n]=-3717;
			if(bb_input.g_TouchDown(m_n)!=0){
				m_td[m_n]=1;
				m_tx[m_n]=(int)((bb_input.g_TouchX(m_n)-bb_.g_overscan)/m_scaleX);
				m_ty[m_n]=(int)((bb_input.g_TouchY(m_n)-t_scan)/m_scaleY);
				m_mdAll=1;
			}
			m_n=m_n+1;
		}
		// Read after the touch loop, so m_md is the mouse alone while m_mdAll includes touches.
		m_md=bb_input.g_MouseDown(0);
		if(m_mdAll==0){
			m_mdis=0;
		}
		if(m_mdel>0){
			m_mdel-=1;
		}
		// Overrides the pointer state computed above; input then comes only through the keypad.
		if(bb_.g_isOuya==1){
			m_md=0;
			m_mdAll=0;
			m_mdis=0;
			m_mdel=0;
			m_KeyPadMouse=1;
		}
		//Disable keys
		if(p_PlayKeyAll(0,1)==0 && p_PlayKeyAll(3,1)==0 && p_PlayKeyAll(5,1)==0 && p_PlayKeyAll(8,1)==0 && p_PlayKeyAll(10,1)==0 && p_PlayKeyAll(11,1)==0 && p_PlayKeyAll(12,1)==0 && p_PlayKeyAll(13,1)==0 && p_PlayKeyAll(14,1)==0 && p_PlayKeyAll(15,1)==0 && p_PlayKeyAll(16,1)==0 && p_PlayKeyAll(17,1)==0 && p_PlayKeyAll(99,1)==0){
			m_kdis=0;
		}
		if(m_kdis==0 && m_mdis==0 && p_PlayKeyAll(99,1)!=0 && m_GameMode==1 && (m_CreditsOn==1 || m_OptionsOn==1 || m_BadgesOn==1)){
			m_CreditsOn=0;
			m_BadgesOn=0;
			m_kdis=1;
			m_mdis=1;
		}
		// Re-set every frame while options are open, so input stays blocked until it closes.
		if(m_OptionsOn==1){
			m_kdis=1;
			m_mdis=1;
		}
		//Application States
		if(m_J_Loader==0){
			if(m_GameMode==1){
				p_Menu();
			}
			else if(m_GameMode==2){
				// Loads once and switches to mode 1 in the same frame, so the sound plays once.
				p_LoadMenu();
				p_PlaySFX(96,1.0f,1.0f,0.0f);
				m_GameMode=1;
			}
			else if(m_GameMode==4){
				p_OuyaQuit();
			}
			else if(m_GameMode==5){
				p_WaitStart(0);
			}
			else if(m_GameMode==10){
				p_Game();
				p_InGame();
			}
			else if(m_GameMode==11){
				p_LoadGame();
			}
			if(m_GameMode==10 && m_EndofGame>0){
				p_GameOver();
			}
			if(m_GameMode==1 || m_GameMode==2){
				p_GameOver();
			}
			//Show Credits and Options boxes, these "drop" down
			if(m_GameMode==1 && (m_CreditsOn==1 || m_CreditsIn>0)){
				p_CreditBox();
			}
			// m_CreditsIn counts 0..30 for the drop animation, and the box is still drawn while it
			// rises back.
			if(m_CreditsOn==0 && m_CreditsIn>0){
				m_CreditsIn-=1;
			}
			if(m_CreditsOn==1 && m_CreditsIn<30){
				m_CreditsIn+=1;
			}
			if(m_GameMode==1 && m_BadgesOn==1){
				p_BadgesBox();
			}
			if(m_OptionsOn==1 || m_OptionsIn>0){
				p_OptionBox();
			}
			if(m_OptionsOn==0 && m_OptionsIn>0){
				m_OptionsIn-=1;
			}
			if(m_OptionsOn==1 && m_OptionsIn<30){
				m_OptionsIn+=1;
			}
		}
		//Core draw, loader is over everything
		if(m_J_Loader>0){
			p_Loader();
		}
		//Icade support
		if(bb_.g_iCadeControls==1){
			// Drains every queued character this frame. Each button has a press letter (2, held)
			// and a release letter (0).
			do{
				m_a=bb_input.g_GetChar();
				if(m_a>0){
					String t_key=String.valueOf((char)(m_a));
					if(t_key.compareTo("W")==0 || t_key.compareTo("w")==0){
						m_but[0]=2;
					}
					else if(t_key.compareTo("E")==0 || t_key.compareTo("e")==0){
						m_but[0]=0;
					}
					else if(t_key.compareTo("X")==0 || t_key.compareTo("x")==0){
						m_but[8]=2;
					}
					else if(t_key.compareTo("Z")==0 || t_key.compareTo("z")==0){
						m_but[8]=0;
					}
					else if(t_key.compareTo("A")==0 || t_key.compareTo("a")==0){
						m_but[3]=2;
					}
					else if(t_key.compareTo("Q")==0 || t_key.compareTo("q")==0){
						m_but[3]=0;
					}
					else if(t_key.compareTo("D")==0 || t_key.compareTo("d")==0){
						m_but[5]=2;
					}
					else if(t_key.compareTo("C")==0 || t_key.compareTo("c")==0){
						m_but[5]=0;
					}
					else if(t_key.compareTo("Y")==0 || t_key.compareTo("y")==0){
						m_but[13]=2;
					}
					else if(t_key.compareTo("T")==0 || t_key.compareTo("t")==0){
						m_but[13]=0;
					}
					else if(t_key.compareTo("U")==0 || t_key.compareTo("u")==0){
						m_but[14]=2;
					}
					else if(t_key.compareTo("F")==0 || t_key.compareTo("f")==0){
						m_but[14]=0;
					}
					else if(t_key.compareTo("I")==0 || t_key.compareTo("i")==0){
						m_but[15]=2;
					}
					else if(t_key.compareTo("M")==0 || t_key.compareTo("m")==0){
						m_but[15]=0;
					}
					else if(t_key.compareTo("O")==0 || t_key.compareTo("o")==0){
						m_but[16]=2;
					}
					else if(t_key.compareTo("G")==0 || t_key.compareTo("g")==0){
						m_but[16]=0;
					}
					else if(t_key.compareTo("H")==0 || t_key.compareTo("h")==0){
						m_but[10]=2;
					}
					else if(t_key.compareTo("R")==0 || t_key.compareTo("r")==0){
						m_but[10]=0;
					}
					else if(t_key.compareTo("J")==0 || t_key.compareTo("j")==0){
						m_but[11]=2;
					}
					else if(t_key.compareTo("N")==0 || t_key.compareTo("n")==0){
						m_but[11]=0;
					}
					else if(t_key.compareTo("K")==0 || t_key.compareTo("k")==0){
						m_but[12]=2;
					}
					else if(t_key.compareTo("P")==0 || t_key.compareTo("p")==0){
						m_but[12]=0;
					}
					else if(t_key.compareTo("L")==0 || t_key.compareTo("l")==0){
						m_but[17]=2;
					}
					else if(t_key.compareTo("V")==0 || t_key.compareTo("v")==0){
						m_but[17]=0;
					}
				}
			}while(!(m_a==0));
		}
		//Clear button presses that last a single frame
		m_n=0;
		// Only the value 1 is cleared, so an iCade hold (2) lasts until its release letter
		// arrives. Index 19 is skipped because it is set fresh each frame.
		while(m_n<=18){
			if(m_but[m_n]==1){
				m_but[m_n]=0;
			}
			m_n=m_n+1;
		}
		//On Screen Controls
		if(bb_.g_OnScreenControls==1 && m_GameMode>5 && bb_.g_iCadeControls==0){
			//Limit stored points within the device resolution
			if(m_Set[10]<32){
				m_Set[10]=32;
			}
			if((float)(m_Set[10])>bb_.g_jscrw-32.0f){
				m_Set[10]=(int)(bb_.g_jscrw-32.0f);
			}
			if(m_Set[11]<32){
				m_Set[11]=32;
			}
			if((float)(m_Set[11])>bb_.g_jscrh-32.0f){
				m_Set[11]=(int)(bb_.g_jscrh-32.0f);
			}
			if(m_Set[12]<8){
				m_Set[12]=8;
			}
			if(m_Set[12]>25){
				m_Set[12]=25;
			}
			m_DPadX=m_Set[10];
			// The stored Y is measured from the bottom edge.
			m_DPadY=(int)(bb_.g_jscrh-(float)(m_Set[11]));
			m_DPadZ=(float)(m_Set[12])/10.0f;
			//D-Pad
			p_ResetDraw();
			p_SetCol(255.0f,255.0f,255.0f,0.6f);
			p_SetSize(m_DPadZ,(int)-3717);
			// On-screen presses are set after the clear, so the next frame's update sees them once
			// before they are cleared. The D-pad is ignored while paused but A and B are not.
			if(p_Button(94,(float)(m_DPadX)-32.0f*m_DPadZ,(float)(m_DPadY),4)!=0 && m_Paused==0){
				m_but[3]=1;
			}
			if(p_Button(94,(float)(m_DPadX),(float)(m_DPadY)-32.0f*m_DPadZ,1)!=0 && m_Paused==0){
				m_but[0]=1;
			}
			if(p_Button(94,(float)(m_DPadX),(float)(m_DPadY)+32.0f*m_DPadZ,9)!=0 && m_Paused==0){
				m_but[8]=1;
			}
			if(p_Button(94,(float)(m_DPadX)+32.0f*m_DPadZ,(float)(m_DPadY),6)!=0 && m_Paused==0){
				m_but[5]=1;
			}
			p_DrawImg(94,(float)(m_DPadX),(float)(m_DPadY),5.0f);
			//Enable D-Pad size changing
			if(m_Paused>0){
				p_SetSize(3.0f,(int)-3717);
				// Dragging moves the pad only with a single touch, so a pinch does not also move
				// it.
				if(p_Button0(94,(float)(m_DPadX),(float)(m_DPadY),0)!=0 && m_td[1]==0){
					m_Set[10]=m_tx[0];
					m_Set[11]=(int)(bb_.g_jscrh-(float)(m_ty[0]));
				}
				//Reset two touch values
				if(m_td[1]==0){
					m_e=0;
					m_f=0;
				}
				//When 2 touches are active scale the D-Pad
				if(m_td[0]!=0 && m_td[1]!=0){
					// m_d always ends up as minus the touch spread in 16 px steps, so spreading
					// the fingers raises m_Set[12] and enlarges the pad.
					m_d=m_tx[0]-m_tx[1];
					if(m_tx[1]<m_tx[0]){
						m_d=m_tx[1]-m_tx[0];
					}
					m_d=m_d/16;
					// The first two-touch frame only records a baseline. The new size is clamped
					// to 8..25 on the next frame.
					if(m_e==1){
						m_Set[12]=m_Set[12]-(m_d-m_f);
					}
					m_f=m_d;
					m_e=1;
				}
			}						
			//A & B
			p_SetSize(1.5f*m_DPadZ,(int)-3717);
			// A and B mirror the D-pad across the screen width.
			if(p_Button(94,bb_.g_jscrw-((float)(m_DPadX)-24.0f*m_DPadZ),(float)(m_DPadY)-24.0f*m_DPadZ,0)!=0){
				m_but[10]=1;
			}
			if(p_Button(94,bb_.g_jscrw-((float)(m_DPadX)+24.0f*m_DPadZ),(float)(m_DPadY)+24.0f*m_DPadZ,0)!=0){
				m_but[11]=1;
			}
		}
		//Accelerometer Controls
		if(bb_.g_AccelerometerControls==1 && bb_.g_iCadeControls==0){
			//Draw accelerometer core
			p_ResetDraw();
			p_SetSize(1.5f,(int)-3717);
			p_SetCol(255.0f,255.0f,255.0f,0.8f);
			// Readings are relative to the level set by the button below.
			m_J_AX=-(m_J_AX_Level-bb_input.g_AccelX());
			m_J_AY=-(m_J_AY_Level-bb_input.g_AccelY());
			//Ease towards the current reading
			m_J_AXU-=(m_J_AXU-m_J_AX)/4.0f;
			m_J_AYU-=(m_J_AYU-m_J_AY)/4.0f;
			//Snap to the reading once close enough
			if(bb_math.g_Abs2(m_J_AXU-m_J_AX)<0.005f){
				m_J_AXU=m_J_AX;
			}
			if(bb_math.g_Abs2(m_J_AYU-m_J_AY)<0.005f){
				m_J_AYU=m_J_AY;
			}
			//Level button
			if(p_Button(97,24.0f,bb_.g_jscrh-24.0f,7)!=0){
				m_J_AX_Level=bb_input.g_AccelX();
				m_J_AY_Level=bb_input.g_AccelY();
			}
			//Draw trace
			p_SetCol(100.0f,255.0f,100.0f,0.6f);
			p_SetSize(1.0f,(int)-3717);
			// The trace moves 20 px per unit of tilt.
			p_Oval(24.0f+m_J_AXU*20.0f,(bb_.g_jscrh-24.0f)+m_J_AYU*20.0f,4.0f,4.0f);			
		}
		if(bb_.g_iCadeControls==1){
			m_J_AY=0.0f;
			m_J_AX=m_J_AY;
			m_J_AYU=m_J_AX;
			m_J_AXU=m_J_AYU;
		}
		//Debug draws
		if(bb_.g_DebugMode==1 && m_GameMode!=5){
			p_ResetDraw();
			if(bb_.g_AccelerometerControls==1 && bb_.g_iCadeControls==0){
				// Moved up so it does not overlap the accelerometer widget.
				p_Text(16.0f,0.5f*bb_.g_jscrh,String.valueOf(m_fpsra)+":"+String.valueOf(m_scaleX)+","+String.valueOf(m_scaleY),.0f,.0f);
			}
			if(bb_.g_AccelerometerControls==0 || bb_.g_iCadeControls==1){
				p_Text(16.0f,bb_.g_jscrh-16.0f,String.valueOf(m_fpsra)+":"+String.valueOf(m_scaleX)+","+String.valueOf(m_scaleY),.0f,.0f);
			}
		}
		// Drawn last so badges appear over everything else.
		p_ShowBadges();
		return 0;
	}
}
