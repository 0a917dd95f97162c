package com.RenveRex.PiTSC_I15;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
	int m_GameMode = 0;
	int m_n = 0;
	int m_sprtup = 0;
	/**
	 * Sprite queue of 15-float records, so it holds at most 2500 shapes per batch.
	 */
	float[] m_sprt = new float[37500];
	int m_J_MusicPlaying = 0;
	int m_mx = 0;
	int m_my = 0;
	int m_mdAll = 0;
	int m_mdAll2 = 0;
	int m_mdis = 0;
	float m_J_Rot = .0f;
	float m_J_R = .0f;
	float m_J_G = .0f;
	float m_J_B = .0f;
	float m_J_A = .0f;
	int m_J_Blend = 0;
	int m_u = 0;
	int m_Score = 0;
	int m_wr = 0;
	float m_scrx = .0f;
	float m_scry = .0f;
	float m_ControlX = .0f;
	float m_ControlY = .0f;
	int m_mcx = 0;
	int m_mcy = 0;
	float m_ControlY2 = 0;
	float m_ControlX2 = 0;
	int m_MostParticles = 250;
	/**
	 * Particle pool of 10 floats per particle; slot 0 is the type and 0 marks a free entry.
	 */
	float[] m_Part = new float[5100];
	public final int p_Oval(float t_fx,float t_fy,float t_fw,float t_fh){
		// 37485 + 15 = 37500, so a record is written only if it fits whole; once full, further
		// shapes are silently dropped.
		if(m_sprtup<37485){
			m_sprt[m_sprtup]=-3716.0f;
			m_sprt[m_sprtup+1]=t_fx;
			m_sprt[m_sprtup+2]=t_fy;
			m_sprt[m_sprtup+6]=0.0f;
			m_sprt[m_sprtup+4]=t_fw;
			m_sprt[m_sprtup+5]=t_fh;
			m_sprt[m_sprtup+3]=m_J_Rot;
			m_sprt[m_sprtup+7]=m_J_A;
			m_sprt[m_sprtup+10]=m_J_R;
			m_sprt[m_sprtup+11]=m_J_G;
			m_sprt[m_sprtup+12]=m_J_B;
			m_sprt[m_sprtup+13]=(float)(m_J_Blend);
			m_sprtup+=15;
		}
		return 0;
	}
	public final int p_WaitStart(int t_fn){
		p_CLS2D(40.0f,40.0f,80.0f,1.0f);
		// The smaller screen side, so the sun and orbit stay round and on screen in either
		// orientation.
		m_u=(int)(bb_.g_jscrw);
		if(bb_.g_jscrh<bb_.g_jscrw){
			m_u=(int)(bb_.g_jscrh);
		}
		m_wr+=16;
		if(t_fn==1){
			m_n=0;
			// Eleven dots spaced 16 degrees apart with rising alpha; the trail turns 16 degrees
			// per frame, and the second trail is offset by 180.
			while(m_n<=10){
				p_SetCol(250.0f,250.0f,250.0f,(float)(m_n)/10.0f);
				p_Oval(bb_.g_jscrw*0.5f+(float)(Math.sin(bb_std_lang.D2R*(float)(m_wr+180+m_n*16)))*(float)(m_u)*0.25f,bb_.g_jscrh*0.5f-(float)(Math.cos(bb_std_lang.D2R*(float)(m_wr+180+m_n*16)))*(float)(m_u)*0.25f,8.0f,8.0f);
				m_n+=1;
			}
		}
		p_SetCol(255.0f,255.0f,0.0f,0.8f);
		p_Oval(bb_.g_jscrw*0.5f,bb_.g_jscrh*0.5f,(float)(m_u)*0.3f,(float)(m_u)*0.3f);
		p_SetCol(250.0f,160.0f,60.0f,0.7f);
		p_Rect(0.0f,bb_.g_jscrh*0.4f,bb_.g_jscrw,bb_.g_jscrh*0.2f);
		p_ResetDraw();
		p_DrawImg(93,bb_.g_jscrw*0.5f,bb_.g_jscrh*0.48f,0.0f);
		if(t_fn==1){
			m_n=0;
			while(m_n<=10){
				p_SetCol(50.0f,50.0f,50.0f,(float)(m_n)/10.0f);
				p_Oval(bb_.g_jscrw*0.5f+(float)(Math.sin(bb_std_lang.D2R*(float)(m_wr+m_n*16)))*(float)(m_u)*0.25f,bb_.g_jscrh*0.5f-(float)(Math.cos(bb_std_lang.D2R*(float)(m_wr+m_n*16)))*(float)(m_u)*0.25f,8.0f,8.0f);
				m_n+=1;
			}
		}
		if(t_fn==0){
			p_SetSize(1.0f,-3717.0f);
			p_SetCol(0.0f,0.0f,0.0f,0.2f);
			p_Oval(bb_.g_jscrw*0.5f,bb_.g_jscrh*0.7f,136.0f,24.0f);
			p_Oval(bb_.g_jscrw*0.5f,bb_.g_jscrh*0.7f,132.0f,20.0f);
			p_Oval(bb_.g_jscrw*0.5f,bb_.g_jscrh*0.7f,128.0f,16.0f);
			p_SetSize(2.0f,-3717.0f);
			p_SetCol(255.0f,255.0f,255.0f,1.0f);
			p_Text(bb_.g_jscrw*0.5f,bb_.g_jscrh*0.7f,"Click to Start",1.0f,1.0f);
		}
		if(t_fn==0 && m_mdAll2>0){
			// Only a press inside the central half of the screen starts the game.
			if(m_mx>bb_.g_jscrw*0.25f && m_my>bb_.g_jscrh*0.25f && m_mx<bb_.g_jscrw*0.75f && m_my<bb_.g_jscrh*0.75f){
				m_mdis=1;
				m_GameMode=1;
				p_Reload();
				bb_app.g_SetUpdateRate(60);
			}
		}
		return 0;
	}
	public final int p_AnalogueControl(){
		m_ControlX=0.0f;
		m_ControlY=0.0f;
		// m_mcx of -1 means no anchor; the next press sets the anchor where the finger lands.
		if(m_mdAll==0){
			m_mcx=-1;
		}
		if(m_mdAll>0){
			if(m_mcx>-1){
				// 72 pixels from the anchor gives full deflection, and under 0.1 (about 7 pixels)
				// counts as zero.
				m_ControlX=(float)(m_mx-m_mcx)/72.0f;
				m_ControlY=(float)(m_my-m_mcy)/72.0f;
				if(bb_math.g_Abs2(m_ControlX)<0.1f && bb_math.g_Abs2(m_ControlY)<0.1f){
					m_ControlX=0.0f;
					m_ControlY=0.0f;
				}
				// When the finger is more than 64 pixels away, the anchor follows it by 4 pixels
				// per frame.
				if(m_mx<m_mcx-64){
					m_mcx-=4;
				}
				if(m_mx>m_mcx+64){
					m_mcx+=4;
				}
				if(m_my<m_mcy-64){
					m_mcy-=4;
				}
				if(m_my>m_mcy+64){
					m_mcy+=4;
				}
			}
			if(m_mcx<0){
				m_mcx=m_mx;
				m_mcy=m_my;
			}
			p_SetCol(0.0f,100.0f,250.0f,0.25f);
			p_Oval((float)(m_mcx),(float)(m_mcy),12.0f,12.0f);
			p_Oval((float)(m_mx),(float)(m_my),8.0f,8.0f);
		}
		// A pad stick past 0.2 replaces the touch value; keys below are checked later, so they win
		// over both.
		if(bb_math.g_Abs2(p_StickX(0,0))>0.2f || bb_math.g_Abs2(p_StickY(0,0))>0.2f){
			m_ControlX=p_StickX(0,0);
			m_ControlY=p_StickY(0,0);
		}
		if(p_PlayKey(0,0,0)!=0){
			// Keys ramp by 0.15 per frame (about 7 frames to reach 1) and fall back by 0.2 on
			// release.
			m_ControlY2-=0.15f;
			m_ControlY=m_ControlY2;
		}
		if(p_PlayKey(0,0,0)==0 && m_ControlY2<0.0f){
			m_ControlY2+=0.2f;
			if(m_ControlY2>0.0f){
				m_ControlY2=0.0f;
			}
			m_ControlY=m_ControlY2;
		}
		if(p_PlayKey(8,0,0)!=0){
			m_ControlY2+=0.15f;
			m_ControlY=m_ControlY2;
		}
		if(p_PlayKey(8,0,0)==0 && m_ControlY2>0.0f){
			m_ControlY2-=0.2f;
			if(m_ControlY2<0.0f){
				m_ControlY2=0.0f;
			}
			m_ControlY=m_ControlY2;
		}
		if(p_PlayKey(3,0,0)!=0){
			m_ControlX2-=0.15f;
			m_ControlX=m_ControlX2;
		}
		if(p_PlayKey(3,0,0)==0 && m_ControlX2<0.0f){
			m_ControlX2+=0.2f;
			if(m_ControlX2>0.0f){
				m_ControlX2=0.0f;
			}
			m_ControlX=m_ControlX2;
		}
		if(p_PlayKey(5,0,0)!=0){
			m_ControlX2+=0.15f;
			m_ControlX=m_ControlX2;
		}
		if(p_PlayKey(5,0,0)==0 && m_ControlX2>0.0f){
			m_ControlX2-=0.2f;
			if(m_ControlX2<0.0f){
				m_ControlX2=0.0f;
			}
			m_ControlX=m_ControlX2;
		}
		if(m_ControlX<-1.0f){
			m_ControlX=-1.0f;
		}
		if(m_ControlX>1.0f){
			m_ControlX=1.0f;
		}
		if(m_ControlY<-1.0f){
			m_ControlY=-1.0f;
		}
		if(m_ControlY>1.0f){
			m_ControlY=1.0f;
		}
		// The ramp values are clamped too, so holding a key never builds past 1.
		if(m_ControlX2<-1.0f){
			m_ControlX2=-1.0f;
		}
		if(m_ControlX2>1.0f){
			m_ControlX2=1.0f;
		}
		if(m_ControlY2<-1.0f){
			m_ControlY2=-1.0f;
		}
		if(m_ControlY2>1.0f){
			m_ControlY2=1.0f;
		}
		if((bb_math.g_Abs2(m_ControlX)>0.05f || bb_math.g_Abs2(m_ControlY)>0.05f) && bb_.g_DebugMode==1){
			p_SetCol(0.0f,180.0f,250.0f,0.5f);
			p_Oval(bb_.g_jscrw-64.0f,bb_.g_jscrh-64.0f,12.0f,12.0f);
			p_Oval((bb_.g_jscrw-64.0f)+m_ControlX*52.0f,(bb_.g_jscrh-64.0f)+m_ControlY*52.0f,8.0f,8.0f);
		}
		return 0;
	}
	public final int p_FreeParticle(){
		int t_fc=-1;
		int t_fn=0;
		// The loop runs through index 250, so 251 particles use floats 0 to 2509.
		while(t_fn<=m_MostParticles){
			if(m_Part[t_fn*10]==0.0f){
				// Keeps overwriting, so the highest free entry wins; the result is an array
				// offset, or -1 when the pool is full.
				t_fc=t_fn*10;
			}
			t_fn+=1;
		}
		return t_fc;
	}
	public final int p_Rand(float t_fa,float t_fb){
		// Assuming Rnd2 spans a up to b+0.99, flooring gives whole numbers a to b inclusive, e.g.
		// 0 to 255.
		return (int)((float)(Math.floor(bb_random.g_Rnd2(t_fa,t_fb+0.99f))));
	}
	public final int p_ThrowParticle(float t_fx,float t_fy,int t_ftype,int t_fink,float t_fdirection,float t_fpower){
		int t_ff=0;
		// -3717 means "not given", and a random value is chosen instead.
		if(t_fdirection==-3717.0f){
			t_fdirection=bb_random.g_Rnd2(0.0f,360.0f);
		}
		if(t_fpower==-3717.0f){
			t_fpower=bb_random.g_Rnd2(3.0f,8.0f);
		}
		t_ff=p_FreeParticle();
		if(t_ff>-1){
			m_Part[t_ff]=(float)(t_ftype);
			m_Part[t_ff+1]=t_fx;
			m_Part[t_ff+2]=t_fy;
			// Degrees with 0 pointing up; direction 90 at power 5 gives a step of (5, 0).
			m_Part[t_ff+3]=(float)(Math.sin(bb_std_lang.D2R*t_fdirection))*t_fpower;
			m_Part[t_ff+4]=-(float)(Math.cos(bb_std_lang.D2R*t_fdirection))*t_fpower;
			m_Part[t_ff+5]=bb_random.g_Rnd2(0.0f,360.0f);
			m_Part[t_ff+6]=bb_random.g_Rnd2(-8.0f,8.0f);
			m_Part[t_ff+7]=bb_random.g_Rnd2(0.7f,1.3f);
			m_Part[t_ff+8]=(float)(t_fink);
			m_Part[t_ff+9]=(float)(p_Rand(0.0f,255.0f));
		}
		return 0;
	}
	public final int p_AddParticle(int t_fType,float t_fx,float t_fy,float t_fgx,float t_fgy,int t_fparam,int t_fparam2,int t_flife){
		int t_ff=p_FreeParticle();
		if(t_ff>-1){
			m_Part[t_ff]=(float)(t_fType);
			m_Part[t_ff+1]=t_fx;
			m_Part[t_ff+2]=t_fy;
			m_Part[t_ff+3]=t_fgx;
			m_Part[t_ff+4]=t_fgy;
			m_Part[t_ff+5]=(float)(p_Rand(0.0f,360.0f));
			m_Part[t_ff+6]=bb_random.g_Rnd2(-7.0f,7.0f);
			// Life drops 0.01 per frame, so a life of 0 here lasts about 100 frames.
			m_Part[t_ff+7]=(float)(t_flife+1);
			m_Part[t_ff+8]=(float)(t_fparam2);
			m_Part[t_ff+9]=(float)(t_fparam);
		}
		return 0;
	}
	public final int p_Gimme(int t_fScore,float t_fx,float t_fy){
		m_Score+=t_fScore;
		p_AddParticle(99,t_fx,t_fy,0.0f,-0.25f,t_fScore,3,0);
		return 0;
	}
	public final int p_Ink(int t_fn,int t_fd){
		float r=.0f;
		float g=.0f;
		float b=.0f;
		int t_5=t_fn;
		if(t_5==1){
			r=1.0f;
			g=0.1f;
			b=0.1f;
		}else if(t_5==2){
			r=1.0f;
			g=0.5f;
			b=0.1f;
		}else if(t_5==3){
			r=1.0f;
			g=1.0f;
			b=0.1f;
		}else if(t_5==4){
			r=0.1f;
			g=1.0f;
			b=0.1f;
		}else if(t_5==5){
			r=0.1f;
			g=1.0f;
			b=1.0f;
		}else if(t_5==6){
			r=0.1f;
			g=0.1f;
			b=1.0f;
		}else if(t_5==7){
			r=0.5f;
			g=0.1f;
			b=1.0f;
		}else if(t_5==8){
			r=1.0f;
			g=0.1f;
			b=0.5f;
		}else if(t_5==9){
			r=1.0f;
			g=1.0f;
			b=1.0f;
		}else{
			r=0.3f;
			g=0.3f;
			b=0.3f;
		}
		// t_fd scales the palette colour before clamping; ink 2 at 1 gives 255, 127.5, 25.5.
		r*=(float)(t_fd);
		g*=(float)(t_fd);
		b*=(float)(t_fd);
		r*=255.0f;
		g*=255.0f;
		b*=255.0f;
		if(r<0.0f){
			r=0.0f;
		}
		if(r>255.0f){
			r=255.0f;
		}
		if(g<0.0f){
			g=0.0f;
		}
		if(g>255.0f){
			g=255.0f;
		}
		if(b<0.0f){
			b=0.0f;
		}
		if(b>255.0f){
			b=255.0f;
		}
		m_J_R=r;
		m_J_G=g;
		m_J_B=b;
		return 0;
	}
	public final int p_DoParticles(){
		p_ResetDraw();
		int t_apart=0;
		while(t_apart<=m_MostParticles){
			int t_ID2=t_apart*10;
			if(m_Part[t_ID2]>0.0f){
				m_Part[t_ID2+1]+=m_Part[t_ID2+3];
				m_Part[t_ID2+2]+=m_Part[t_ID2+4];
				m_Part[t_ID2+5]+=m_Part[t_ID2+6];
				p_SetRot(m_Part[t_ID2+5]);
				if(m_Part[t_ID2]==99.0f){
					p_SetRot(0.0f);
				}
				if(m_Part[t_ID2]==2.0f){
					// Type 2 slows sideways and gains 0.2 downward speed each frame.
					m_Part[t_ID2+3]*=0.95f;
					m_Part[t_ID2+4]+=0.2f;
				}
				p_Alpha(m_Part[t_ID2+7]);
				// Life above 1 would give alpha over 1, so it is capped.
				if(m_Part[t_ID2+7]>1.0f){
					p_Alpha(1.0f);
				}
				p_SetSize(1.0f,-3717.0f);
				m_J_R=255.0f;
				m_J_G=255.0f;
				m_J_B=255.0f;
				p_Ink((int)(m_Part[t_ID2+8]),1);
				if(m_Part[t_ID2]>0.0f && m_Part[t_ID2]<10.0f){
					p_DrawImg(96,m_Part[t_ID2+1]-m_scrx,m_Part[t_ID2+2]-m_scry,m_Part[t_ID2+9]);
				}
				if(m_Part[t_ID2]==99.0f){
					p_SetSize(4.0f,-3717.0f);
					p_Text(m_Part[t_ID2+1]-m_scrx,m_Part[t_ID2+2]-m_scry,String.valueOf((int)(m_Part[t_ID2+9])),1.0f,1.0f);
				}
				m_Part[t_ID2+7]-=0.01f;
				if(m_Part[t_ID2+7]<0.0f){
					m_Part[t_ID2]=0.0f;
				}
			}
			t_apart+=1;
		}
		p_ResetDraw();
		return 0;
	}
	public final int p_StopTune(){
		bb_audio.g_StopMusic();
		m_J_MusicPlaying=0;
		return 0;
	}
}
