package com.RenveRex.PiTSC_I15;

/**
 * Screens draw and advance their state each frame. Many single-letter fields are shared scratch
 * values, so a method may leave them changed for its caller.
 */
class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
	int m_GameMode=0;
	c_JMPlayer m_MusicPlayer=new c_JMPlayer().m_JMPlayer_new();
	int m_GameType=0;
	int m_n=0;
	boolean[] m_Badge=new boolean[256];
	int[] m_High=new int[150];
	int m_c=0;
	int m_w=0;
	int m_b=0;
	int m_fpsra=0;
	int m_r=0;
	int m_Orientation=0;
	int m_fpsua=0;
	int m_mx=0;
	int m_my=0;
	int m_mwy=0;
	int m_md=0;
	int m_mdAll=0;
	int[] m_td=new int[10];
	int[] m_tx=new int[10];
	int[] m_ty=new int[10];
	int m_mdis=0;
	int m_kdis=0;
	int m_CreditsOn=0;
	float m_BadgesScr=0.0f;
	float m_BadgesAimScr=0.0f;
	int m_t=0;
	int m_m=0;
	int m_y=0;
	int m_x=0;
	int m_d=0;
	int m_Score=0;
	int m_f=0;
	int m_q=0;
	int m_Ending=0;
	int m_e=0;
	int m_CreditsIn=0;
	int m_credx=0;
	int m_credy=0;
	int m_p=0;
	int m_z=0;
	float m_credscrA=0.0f;
	int m_credscrB=0;

	/**
	 * Returns the place the current score would take in this game type's ten-entry table, or "" if
	 * it is below all ten. It also leaves that place (0 for none) in m_n, which p_GameOver reads.
	 */
	public final String p_MyNth(){
		String t_fout="";
		m_n=0;
		for(m_m=0;m_m<=9;m_m=m_m+1){
			// Each game type owns ten consecutive slots, so m_GameType must be 1 to 15 to stay
			// inside m_High. Only the first slot the score reaches or equals counts; a tie takes
			// the stored entry's place.
			if(m_Score>=m_High[(m_GameType-1)*10+m_m] && m_n==0){
				m_n=m_m+1;
			}
		}
		if(m_n==1){
			t_fout="1st!";
		}else if(m_n==2){
			t_fout="2nd";
		}else if(m_n==3){
			t_fout="3rd";
		}else if(m_n==4){
			t_fout="4th";
		}else if(m_n==5){
			t_fout="5th";
		}else if(m_n==6){
			t_fout="6th";
		}else if(m_n==7){
			t_fout="7th";
		}else if(m_n==8){
			t_fout="8th";
		}else if(m_n==9){
			t_fout="9th";
		}else if(m_n==10){
			t_fout="10th";
		}
		return t_fout;
	}
	/**
	 * m_Ending counts up in mode 10. At 90 it switches to mode 2 and restarts from 75, then drops
	 * by 2 per call so the overlay fades out.
	 */
	public final int p_GameOver(){
		if(m_Ending>0){
			// The overlay darkens with m_Ending but is capped at 0.7 from m_Ending 28 on; for
			// example, 20 gives 0.5.
			float t_floaty=(float)(m_Ending)/40.0f;
			if(t_floaty>0.7f){
				t_floaty=0.7f;
			}
			p_SetCol(0.0f,0.0f,0.0f,t_floaty);
			p_Rect(-1.0f,-1.0f,bb_.g_jscrw+2.0f,bb_.g_jscrh+2.0f);
			// The words slide 12 pixels per frame toward 45% of the screen height, GAME from the
			// top and OVER from the bottom.
			m_y=m_Ending*12;
			if((float)(m_y)>bb_.g_jscrh*0.45f){
				m_y=(int)(bb_.g_jscrh*0.45f);
			}
			p_ResetDraw();
			p_SetCol(255.0f,255.0f,0.0f,0.5f);
			p_Rect(-1.0f,bb_.g_jscrh*0.45f-8.0f,(float)(m_y*2),16.0f);
			p_SetCol(255.0f,128.0f,0.0f,0.5f);
			p_Rect(bb_.g_jscrw-m_y*2,bb_.g_jscrh*0.55f-8.0f,(float)(m_y*2+1),16.0f);
			p_ResetDraw();
			p_SetSize(4.0f,-3717.0f);
			p_SetCol(255.0f,180.0f,180.0f,1.0f);
			p_Text(0.35f*bb_.g_jscrw,(float)(m_y),"GAME",1.0f,1.0f);
			p_Text(0.65f*bb_.g_jscrw,bb_.g_jscrh-m_y,"OVER",1.0f,1.0f);
			p_MyNth();
			if(m_n>0){
				p_SetSize(1.0f,-3717.0f);
				p_SetCol(0.0f,125.0f,255.0f,0.5f);
				p_Rect(bb_.g_jscrw*0.35f,bb_.g_jscrh-(float)(m_y)/1.5f-16.0f,bb_.g_jscrw*0.3f,32.0f);
				p_SetSize(2.0f,-3717.0f);
				p_SetCol(100.0f,255.0f,100.0f,1.0f);
				p_Text(bb_.g_jscrw*0.5f,bb_.g_jscrh-(float)(m_y)/1.5f,"New Highscore\\n           "+p_MyNth(),0.5f,2.0f);
			}
		}
		if(m_GameMode==10){
			m_Ending=m_Ending+1;
			if(m_Ending==90){
				m_GameMode=2;
				m_Ending=75;
				m_MusicPlayer.p_JM_Stop(1);
				if(bb_.g_HasMusic==1){
					m_MusicPlayer.p_JM_Stop(1);
				}
				if(bb_.g_HasMusicStream==1){
					p_StopTune();
				}
			}
		}
		if(m_GameMode<10){
			m_Ending-=2;
			if(m_Ending<0){
				m_Ending=0;
			}
		}
		return 0;
	}
	public final int p_CreditBox(){
		p_ResetDraw();
		m_credx=9;
		m_credy=9;
		// Tiles are square, using the larger of width/12 and height/12. For example, 1280x720
		// gives 106.67-pixel tiles, so m_credx is 12 and m_credy is 6.
		float t_gw=bb_.g_jscrw/12.0f;
		float t_gh=bb_.g_jscrh/12.0f;
		if(t_gh>t_gw){
			t_gw=t_gh;
		}
		if(t_gw>t_gh){
			t_gh=t_gw;
		}
		m_credx=(int)(bb_.g_jscrw/t_gw);
		m_credy=(int)(bb_.g_jscrh/t_gh);
		float t_cx=bb_.g_jscrw/2.0f-(float)(m_credx)*t_gw*0.5f;
		float t_cy=bb_.g_jscrh/2.0f-(float)(m_credy)*t_gh*0.5f;
		// m_p falls to 0 as m_CreditsIn reaches 30, so the outward offsets below shrink to nothing
		// once the box is fully open.
		m_p=30-m_CreditsIn;
		p_Alpha((float)(m_CreditsIn)/30.0f);
		float t_gz=t_gw;
		if(m_CreditsIn<20){
			t_gz=t_gw*((float)(m_CreditsIn)/20.0f);
		}
		// grid of tiles flying in from the edges while the box opens
		m_x=0;
		float t_dy;
		while(m_x<=m_credx){
			m_y=0;
			while(m_y<=m_credy){
				m_q=m_x-m_credx/2;
				// Shifting values below 1 down by one skips 0, so every column and row gets a
				// nonzero offset that grows as q*|q|.
				if(m_q<1){
					m_q--;
				}
				float t_dx=m_x*t_gw+m_p*m_q*bb_math.g_Abs(m_q)+t_cx;
				t_dx-=t_gz/2.0f;
				m_q=m_y-m_credy/2;
				if(m_q<1){
					m_q--;
				}
				t_dy=m_y*t_gh+m_p*m_q*bb_math.g_Abs(m_q)+t_cy;
				t_dy-=t_gz/2.0f;
				p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
				if(m_x==0 || m_y==0 || m_x==m_credx || m_y==m_credy){
					p_SetCol(0.0f,0.0f,0.0f,-3717.0f);
				}
				p_Rect(t_dx,t_dy,1.0f+t_gz,1.0f+t_gz);
				if(m_x>0 && m_y>0 && m_x<m_credx && m_y<m_credy){
					p_SetCol(128.0f,128.0f,128.0f,-3717.0f);
					m_q=2;
					m_w=2;
					m_e=4;
					m_r=4;
					if(m_y==m_credy-1){
						if(m_x>3 && m_x<m_credx-2){
							m_q=-6;
							m_e=-24;
						}
						if(m_x==m_credx-3){
							m_e=-4;
						}
					}
					p_Rect((float)(m_q)+t_dx,(float)(m_w)+t_dy,t_gz-(float)(m_e),t_gz-(float)(m_r));
				}
				if(m_x==0 || m_y==0 || m_x==m_credx || m_y==m_credy){
					p_SetCol(255.0f,0.0f,0.0f,-3717.0f);
					// These ramps reach 255 halfway across the border and are clamped at both
					// ends.
					m_b=(int)(512.0f/(float)(m_credx-2)*(float)(m_x-1));
					if(m_b<0){
						m_b=0;
					}
					if(m_b>255){
						m_b=255;
					}
					m_d=(int)(512.0f-512.0f/(float)(m_credx-2)*(float)(m_x-1));
					if(m_d<0){
						m_d=0;
					}
					if(m_d>255){
						m_d=255;
					}
					m_c=(int)(512.0f/(float)(m_credy-2)*(float)(m_y-1));
					if(m_c<0){
						m_c=0;
					}
					if(m_c>255){
						m_c=255;
					}
					m_e=(int)(512.0f-512.0f/(float)(m_credy-2)*(float)(m_y-1));
					if(m_e<0){
						m_e=0;
					}
					if(m_e>255){
						m_e=255;
					}
					m_f=(int)(255.0f/(float)(m_credx-2)*(float)(m_x-1));
					if(m_f<0){
						m_f=0;
					}
					if(m_f>255){
						m_f=255;
					}
					// The colour must be set here, before m_e and m_c are reused below as inset
					// and corner flag.
					if(m_y==0){
						p_SetCol((float)(m_b),(float)(m_d),0.0f,-3717.0f);
					}
					if(m_x==0){
						p_SetCol(0.0f,(float)(m_e),(float)(m_c),-3717.0f);
					}
					if(m_x==m_credx){
						p_SetCol((float)(m_e),0.0f,(float)(m_c),-3717.0f);
					}
					if(m_y==m_credy){
						p_SetCol((float)(m_f),(float)(m_f),(float)(m_f),-3717.0f);
					}
					m_q=8;
					m_w=8;
					m_e=16;
					m_r=16;
					if(m_x==0 || m_x==m_credx){
						m_q=0;
						m_e=0;
					}
					if(m_y==0 || m_y==m_credy){
						m_w=0;
						m_r=0;
					}
					// corners get no inner rectangle
					m_c=1;
					if(m_x==0 && m_y==0 || m_x==m_credx && m_y==0){
						m_c=0;
					}
					if(m_x==0 && m_y==m_credy || m_x==m_credx && m_y==m_credy){
						m_c=0;
					}
					if(m_c==1){
						p_Rect((float)(m_q)+t_dx,(float)(m_w)+t_dy,t_gz-(float)(m_e),t_gz-(float)(m_r));
					}
				}
				m_y=m_y+1;
			}
			m_x=m_x+1;
		}
		m_z=m_credx;
		if(m_Orientation==0){
			m_z=m_credy;
		}
		p_Alpha((float)(m_CreditsIn)/30.0f);
		p_SetSize(1.0f,-3717.0f);
		p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
		p_DrawImg(91,bb_.g_jscrw/2.0f,bb_.g_jscrh/2.0f-(float)(m_p*24),0.0f);
		p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
		// The credits drift up 0.3 pixels per frame, faster while key 8 or 0 is held. Every 16
		// pixels, which is one line, the offset wraps and the list advances by one entry.
		m_credscrA-=0.3f;
		if(p_PlayKeyAll(8,1)!=0 || p_PlayKeyAll(0,1)!=0){
			m_credscrA-=1.5f;
		}
		if(m_credscrA<-16.0f){
			m_credscrA+=16.0f;
			m_credscrB++;
		}
		m_t=bb_std_lang.length(bb_.g_CreditText)-1;
		m_n=-3;
		while(m_n<=4){
			// Eight lines are drawn, and they fade with distance from the centre line; fully
			// opaque within about 12 pixels.
			float t_fp=bb_math.g_Abs2(((float)(m_n*16)+m_credscrA)/40.0f)-0.3f;
			if(t_fp<0.0f){
				t_fp=0.0f;
			}
			if(t_fp>1.0f){
				t_fp=1.0f;
			}
			p_Alpha(1.0f-t_fp);
			m_m=(m_n+m_credscrB)%m_t;
			if(m_m<0){
				m_m=m_t+m_m;
			}
			float t_t=bb_.g_jscrw/2.0f+24.0f;
			float t_ty=bb_.g_jscrh/2.0f-(float)(m_p*24)+(float)(m_n*16);
			p_Text(t_t,m_credscrA+t_ty,bb_.g_CreditText[m_m],0.8f,0.8f);
			m_n=m_n+1;
		}
		p_Alpha((float)(m_CreditsIn)/30.0f);
		p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
		p_SetSize(0.4f,-3717.0f);
		t_dy=(float)(m_credy-1)*t_gh+(float)(m_p*4)+t_cy;
		p_DrawImg(98,bb_.g_jscrw/2.0f,t_dy,0.0f);
		p_ResetDraw();
		p_Alpha((float)(m_CreditsIn)/30.0f);
		float t_dx=1.5f*t_gw+t_cx-(float)(m_p*6);
		t_dy=1.5f*t_gh+t_cy-(float)(m_p*3);
		p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
		p_Oval(t_dx,t_dy,t_gz,t_gz);
		p_SetCol(128.0f,128.0f,128.0f,-3717.0f);
		p_Oval(t_dx,t_dy,t_gz-3.0f,t_gz-3.0f);
		p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
		p_Text(t_dx,t_dy-16.0f,String.valueOf((int)(float)(Math.floor((float)(bb_app.g_DeviceWidth())))),0.8f,0.8f);
		p_Text(t_dx,t_dy,String.valueOf((int)(float)(Math.floor((float)(bb_app.g_DeviceHeight())))),0.8f,0.8f);
		p_Text(t_dx,t_dy+16.0f,String.valueOf((int)(float)(Math.floor((float)(m_fpsua)))),0.8f,0.8f);
		t_dx=((float)(m_credx)-1.5f)*t_gw+t_cx+(float)(m_p*6);
		t_dy=1.5f*t_gh+t_cy-(float)(m_p*3);
		p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
		p_Oval(t_dx,t_dy,t_gz,t_gz);
		p_SetCol(128.0f,128.0f,128.0f,-3717.0f);
		p_Oval(t_dx,t_dy,t_gz-3.0f,t_gz-3.0f);
		p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
		p_Text(t_dx,t_dy-16.0f,String.valueOf((int)(float)(Math.floor(bb_.g_jscrw))),0.8f,0.8f);
		p_Text(t_dx,t_dy,String.valueOf((int)(float)(Math.floor(bb_.g_jscrh))),0.8f,0.8f);
		p_Text(t_dx,t_dy+16.0f,String.valueOf((int)(float)(Math.floor((float)(m_fpsra)))),0.8f,0.8f);
		t_dx=1.5f*t_gw+t_cx-(float)(m_p*6);
		t_dy=((float)(m_credy)-1.5f)*t_gh+t_cy+(float)(m_p*3);
		p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
		p_Oval(t_dx,t_dy,t_gz,t_gz);
		p_SetCol(128.0f,128.0f,128.0f,-3717.0f);
		p_Oval(t_dx,t_dy,t_gz-3.0f,t_gz-3.0f);
		p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
		p_SetSize(1.0f,-3717.0f);
		p_DrawImg(95,t_dx,t_dy,12.0f);
		t_dx=((float)(m_credx)-1.5f)*t_gw+t_cx+(float)(m_p*6);
		t_dy=((float)(m_credy)-1.5f)*t_gh+t_cy+(float)(m_p*3);
		p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
		p_Oval(t_dx,t_dy,t_gz,t_gz);
		p_SetCol(128.0f,128.0f,128.0f,-3717.0f);
		p_Oval(t_dx,t_dy,t_gz-3.0f,t_gz-3.0f);
		p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
		p_SetSize(0.3f,-3717.0f);
		p_DrawImg(93,t_dx,t_dy,0.0f);
		// m_mdis and m_kdis latch, so the close sound plays only once per press.
		if(m_mdAll>0 && m_mdis==0){
			m_mdis=1;
			m_CreditsOn=0;
			p_PlaySFX(99,1.0f,1.0f,0.0f);
		}
		if(m_kdis==0 && (p_PlayKeyAll(15,1)!=0 || p_PlayKeyAll(10,1)!=0 || p_PlayKeyAll(11,1)!=0)){
			m_kdis=1;
			m_CreditsOn=0;
			p_PlaySFX(99,1.0f,1.0f,0.0f);
		}
		return 0;
	}
	/**
	 * Entries are "name|detail"; the two methods below split on the bar.
	 */
	public final String p_BadgeID(int t_fn){
		if(t_fn==0){
			return "Test Badge|This is a Test Badge which has no purpose.";
		}
		return "";
	}
	public final String p_BadgeName(int t_fn){
		return bb_std_lang.split(p_BadgeID(t_fn),"|")[0];
	}
	public final String p_BadgeDetail(int t_fn){
		return bb_std_lang.split(p_BadgeID(t_fn),"|")[1];
	}
	public final int p_BadgesBox(){
		p_ResetDraw();
		p_SetCol(255.0f,125.0f,0.0f,0.8f);
		p_Rect(bb_.g_jscrw*0.1f,-1.0f,bb_.g_jscrw*0.8f,bb_.g_jscrh+2.0f);
		p_SetCol(100.0f,0.0f,0.0f,0.8f);
		p_Rect(bb_.g_jscrw*0.12f,-1.0f,bb_.g_jscrw*0.76f,bb_.g_jscrh+2.0f);
		p_SetCol(255.0f,255.0f,255.0f,1.0f);
		m_y=(int)(m_BadgesScr);
		m_q=-1;
		if(p_PlayKeyAll(8,1)!=0){
			m_BadgesAimScr-=16.0f;
		}
		if(p_PlayKeyAll(0,1)!=0){
			m_BadgesAimScr+=16.0f;
		}
		// The aim is clamped at 0 so the list cannot scroll above its top.
		if(m_BadgesAimScr>0.0f){
			m_BadgesAimScr=0.0f;
		}
		if(m_md>0 && m_mx>bb_.g_jscrw*0.12f){
			m_d=m_mwy-m_my;
			m_BadgesAimScr-=(float)(m_d)*1.5f;
		}
		// Eases 1/6 of the remaining distance per frame and snaps once within 6 pixels.
		m_BadgesScr-=(m_BadgesScr-m_BadgesAimScr)/6.0f;
		if(bb_math.g_Abs2(m_BadgesScr-m_BadgesAimScr)<6.0f){
			m_BadgesScr=m_BadgesAimScr;
		}
		m_b=0;
		while(m_b<=-1){
			if(m_y>-72 && (float)(m_y)<bb_.g_jscrh+72.0f){
				p_SetSize(2.0f,-3717.0f);
				p_Alpha(0.5f);
				if(m_Badge[m_b]){
					p_Alpha(1.0f);
				}
				p_Text(0.18f*bb_.g_jscrw,(float)(m_y+16),p_BadgeName(m_b),0.0f,0.0f);
				if(m_Badge[m_b]){
					p_SetSize(1.0f,-3717.0f);
					if(p_Button(80,bb_.g_jscrw*0.8f,(float)(m_y+32),m_b)!=0){
						m_q=m_b;
					}
				}
			}
			m_y+=72;
			m_b=m_b+1;
		}
		if(m_q>-1){
			p_SetCol(0.0f,40.0f,80.0f,0.7f);
			p_Rect(-1.0f,bb_.g_jscrh*0.5f-120.0f,bb_.g_jscrw+2.0f,320.0f);
			p_SetCol(255.0f,255.0f,255.0f,1.0f);
			p_SetSize(3.0f,-3717.0f);
			p_DrawImg(80,bb_.g_jscrw*0.5f,bb_.g_jscrh*0.5f,(float)(m_q));
			p_SetSize(1.5f,-3717.0f);
			p_Text(0.15f*bb_.g_jscrw,120.0f+bb_.g_jscrh*0.5f,p_BadgeDetail(m_q),0.0f,0.0f);
		}
		return 0;
	}
	/**
	 * Draws the area and returns 1 if any of the ten touch points lies inside it. The hit area
	 * extends 6 pixels past the left and top and 12 past the right and bottom.
	 */
	public final int p_Touch(float t_fx,float t_fy,float t_fw,float t_fh){
		p_Rect(t_fx,t_fy,t_fw,t_fh);
		int t_fo=0;
		for(int t_fn=0;t_fn<=9;t_fn=t_fn+1){
			if(m_td[t_fn]!=0 && (float)(m_tx[t_fn])>t_fx-6.0f && (float)(m_ty[t_fn])>t_fy-6.0f && (float)(m_tx[t_fn])<t_fx+t_fw+12.0f && (float)(m_ty[t_fn])<t_fy+t_fh+12.0f){
				t_fo=1;
			}
		}
		return t_fo;
	}
}
