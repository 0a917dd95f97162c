package com.RenveRex.PiTSC_I15;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
	int m_GameType=0;
	int m_Paused=0;
	int m_n=0;
	int[] m_Set=new int[25];
	int m_c=0;
	int m_w=0;
	int m_g=0;
	int m_h=0;
	int m_r=0;
	int m_a=0;
	int m_ScreenshotMode=0;
	int m_s=0;
	int m_l=0;
	int m_m=0;
	int m_y=0;
	int m_x=0;
	int m_j=0;
	int m_Score=0;
	float m_scrx=.0f;
	float m_aimx=.0f;
	float m_scry=.0f;
	float m_aimy=.0f;
	float[] m_grid=new float[100000];
	float[] m_plr=new float[512];
	int m_EndofGame=0;
	int m_bads=0;
	int m_f=0;
	float[] m_obj=new float[1100];
	int m_q=0;
	int m_maxbads=0;
	int m_ShowScore=0;
	public final int p_Game(){
		p_CLS2D(.0f,.0f,80.0f,1.0f);
		m_scrx-=(m_scrx-m_aimx)/16.0f;
		m_scry-=(m_scry-m_aimy)/16.0f;
		p_ResetDraw();
		p_SetSize(1.0f,-3717.0f);
		// Tiled parallax background
		m_x=0;
		while(m_x<=4){
			m_y=0;
			while(m_y<=3){
				// Adding 100 tiles (25600) keeps the dividend positive for Java's sign-keeping %,
				// so tiles wrap in 0..1280 and then shift to -256..1024, covering a 5x4 grid of
				// 256-pixel tiles.
				float t_dx=(float)(((m_x+100)*256)-m_scrx*0.9f)%(1280.0f)-256.0f;
				float t_dy=(float)(((m_y+100)*256)-m_scry)%(1024.0f)-256.0f;
				// Clamps the background choice to the four frames 0..3 before it is used as a
				// frame index.
				if(m_Set[1]<0 || m_Set[1]>3){
					m_Set[1]=0;
				}
				p_DrawImg(99,t_dx,t_dy,(float)(m_Set[1]));
				m_y=m_y+1;
			}
			m_x=m_x+1;
		}
		p_ResetDraw();
		p_AnalogueControl();
		p_ResetDraw();
		int t_TT=130-m_GameType*10;
		float t_spd=0.2f;
		float t_fz=24.0f;
		float t_fzs=1.5f;
		p_SetSize(t_fzs,-3717.0f);
		// Draw the visible cells of the 64x64 level grid
		m_x=0;
		while(m_x<=63){
			m_y=0;
			while(m_y<=63){
				float t_dx2=(float)(m_x)*t_fz-m_scrx;
				float t_dy2=(float)(m_y)*t_fz-m_scry;
				int t_ID=m_y*64+m_x;
				if(t_dx2>-((64.0f+bb_.g_overscan*2.0f)) && t_dy2>-((64.0f+bb_.g_overscan*2.0f)) && t_dx2<((float)bb_.g_jscrw)+(64.0f+bb_.g_overscan*2.0f) && t_dy2<((float)bb_.g_jscrh)+(64.0f+bb_.g_overscan*2.0f)){
					if(m_grid[t_ID]>0.0f){
						p_DrawImg(1,t_dx2,t_dy2,24.0f+m_grid[t_ID]);
					}
				}
				m_y=m_y+1;
			}
			m_x=m_x+1;
		}
		m_aimx=(m_plr[1]+m_plr[3])*t_fz-(float)(bb_.g_jscrw)/2.0f;
		m_aimy=(m_plr[2]+m_plr[4])*t_fz-(float)(bb_.g_jscrh)/2.0f;
		p_SetSize(t_fzs,t_fzs);
		if(m_plr[5]==-1.0f){
			p_SetSize(-t_fzs,t_fzs);
		}
		float t_dx3=(m_plr[1]+m_plr[3])*t_fz-m_scrx;
		float t_dy3=(m_plr[2]+m_plr[4])*t_fz-m_scry;
		// Walk frame advances every 2 frames and cycles 0..3; frame 4 is the game-over pose.
		m_s=(int)((float)Math.floor(m_plr[6]/2.0f)%4.0f);
		if(m_EndofGame==0){
			p_DrawImg(1,t_dx3,t_dy3,(float)(m_s));
		}
		if(m_EndofGame!=0){
			p_DrawImg(1,t_dx3,t_dy3,4.0f);
		}
		// Screen position of the player, kept for the object collision tests, which compare screen
		// coordinates.
		m_plr[31]=t_dx3;
		m_plr[32]=t_dy3;
		if(m_Paused==0 && m_EndofGame==0){
			if(p_PlayKey(3,1,0)==0 && p_PlayKey(5,1,0)==0){
				m_plr[6]=0.0f;
			}
			if(p_PlayKey(3,1,0)!=0){
				m_plr[3]=m_plr[3]-t_spd;
				m_plr[6]=m_plr[6]+1.0f;
				m_plr[5]=-1.0f;
			}
			if(p_PlayKey(5,1,0)!=0){
				m_plr[3]=m_plr[3]+t_spd;
				m_plr[6]=m_plr[6]+1.0f;
				m_plr[5]=1.0f;
			}
			// Carries the fractional offset into the whole cell so plr[3] stays within -0.5..0.5.
			if(m_plr[3]<-0.5f){
				m_plr[3]=m_plr[3]+1.0f;
				m_plr[1]=m_plr[1]-1.0f;
			}
			if(m_plr[3]>0.5f){
				m_plr[3]=m_plr[3]-1.0f;
				m_plr[1]=m_plr[1]+1.0f;
			}
			// Stops the player 0.2 cells short of the outer edge in columns 0 and 63.
			if(m_plr[3]<-0.2f && m_plr[1]==0.0f){
				m_plr[3]=-0.2f;
			}
			if(m_plr[3]>0.2f && m_plr[1]==63.0f){
				m_plr[3]=0.2f;
			}
		}
		if(m_plr[4]<-0.5f){
			m_plr[4]=m_plr[4]+1.0f;
			m_plr[2]=m_plr[2]-1.0f;
		}
		if(m_plr[4]>0.5f){
			m_plr[4]=m_plr[4]-1.0f;
			m_plr[2]=m_plr[2]+1.0f;
		}
		if(m_plr[2]<1.0f){
			m_plr[2]=1.0f;
			m_plr[4]=m_plr[4]-1.0f;
		}
		m_a=0;
		if((bb_.g_isOuya==0 && p_PlayKey(0,1,0)!=0) || p_PlayKey(10,1,0)!=0 || p_PlayKey(11,1,0)!=0 || p_PlayKey(12,1,0)!=0){
			m_a=1;
		}
		if(m_Paused!=0 || m_EndofGame!=0){
			m_a=0;
		}
		if(m_plr[9]>0.0f){
			m_plr[9]=m_plr[9]-1.0f;
		}
		// plr[9] is the window in which a jump is allowed; plr[10] latches the button so one press
		// gives one jump.
		if(m_plr[9]>0.0f && m_plr[10]==0.0f && m_a==1){
			m_plr[10]=1.0f;
			m_plr[9]=0.0f;
			m_plr[8]=-0.33f;
			m_plr[4]=m_plr[4]-0.4f;
		}
		if(m_a==0){
			m_plr[10]=0.0f;
		}
		// Gravity adds 0.02 per frame, capped at a fall speed of 0.3.
		m_plr[8]=m_plr[8]+0.02f;
		if(m_plr[8]>1.5f*t_spd){
			m_plr[8]=1.5f*t_spd;
		}
		// Climbing and falling against the cell under the player and its neighbours
		m_x=(int)(m_plr[1]);
		m_y=(int)(m_plr[2]);
		// Bounds check before indexing the 64x64 grid.
		if(m_x>-1 && m_y>-1 && m_x<64 && m_y<64){
			m_h=(int)(m_grid[m_y*64+m_x]);
			m_l=0;
			if(m_x>0){
				m_l=(int)(m_grid[m_y*64+(m_x-1)]);
			}
			m_r=0;
			if(m_x<53){
				m_r=(int)(m_grid[m_y*64+(m_x+1)]);
			}
			// Tiles 1 and 9 are climbed facing right, 2 and 10 facing left; key 8 held cancels
			// climbing, and climbing reopens the jump window.
			if(((m_r==1 || m_r==9) && m_plr[3]>0.25f) || m_h==1 || m_h==9 || ((m_l==1 || m_l==9) && m_plr[3]<-0.0f)){
				if(m_plr[5]==1.0f){
					if(p_PlayKey(5,1,0)!=0){
						if(p_PlayKey(8,1,0)==0){
							m_plr[4]=m_plr[4]-t_spd;
							m_plr[8]=0.0f;
							m_plr[9]=8.0f;
						}
					}
				}
			}
			if(((m_l==2 || m_l==10) && m_plr[3]<-0.25f) || m_h==2 || m_h==10 || ((m_r==2 || m_r==10) && m_plr[3]>0.0f)){
				if(m_plr[5]==-1.0f){
					if(p_PlayKey(3,1,0)!=0){
						if(p_PlayKey(8,1,0)==0){
							m_plr[4]=m_plr[4]-t_spd;
							m_plr[8]=0.0f;
							m_plr[9]=8.0f;
						}
					}
				}
			}
			if(m_h==1 || m_h==2 || m_h==9 || m_h==10){
				m_plr[9]=4.0f;
			}
			if(m_h==0 || ((m_h==1 || m_h==2 || m_h==9 || m_h==10) && m_plr[8]<0.0f) || m_h==4 || m_h==3 || m_h==11 || m_h==12){
				m_plr[4]=m_plr[4]+m_plr[8];
			}
			if(m_h!=0 && m_h!=8){
				if(p_PlayKey(8,1,0)!=0){
					m_plr[4]=m_plr[4]+0.15f;
				}
			}
			// Tiles above 7 act as floor: the player rises to offset 0 and stops falling.
			if(m_h>7){
				if(m_plr[4]<0.0f){
					m_plr[4]=m_plr[4]+m_plr[8];
				}
			}
			if(m_h>7 && m_plr[4]>=0.0f){
				m_plr[4]=0.0f;
				m_plr[8]=0.0f;
				m_plr[9]=8.0f;
			}
		}
		p_ResetDraw();
		p_SetSize(t_fzs,-3717.0f);
		// m_bads is recounted from zero each frame; m_w keeps last frame's count.
		m_w=m_bads;
		m_bads=0;
		m_f=-1;
		m_n=1;
		// Update and draw the objects; each one uses 10 slots of m_obj, the first holding its state
		while(m_n<=100){
			int t_ID2=m_n*10;
			if(m_n>16 && m_n<26){
				if(m_obj[t_ID2]==0.0f){
					// Respawn away from the player
					do{
						m_x=(int)(bb_random.g_Rnd2(4.0f,60.0f));
						// Rows 3, 7, ..., 55, one cell above each floor band.
						m_y=(int)(((float)Math.floor(bb_random.g_Rnd2(1.0f,15.0f))*4.0f)-1.0f);
						if(bb_math.g_Abs2((float)(m_x)-m_plr[1])<16.0f && bb_math.g_Abs2((float)(m_y)-m_plr[2])<8.0f){
							m_x=-1;
						}
					}while(!(m_x>-1));
					m_obj[t_ID2]=20.0f;
					m_obj[t_ID2+1]=(float)(m_x);
					m_obj[t_ID2+2]=(float)(m_y)-0.1f;
					m_obj[t_ID2+3]=0.0f;
					m_obj[t_ID2+4]=0.0f;
					m_obj[t_ID2+5]=bb_random.g_Rnd2(0.0f,360.0f);
					m_obj[t_ID2+6]=bb_random.g_Rnd2(2.0f,6.0f);
				}
			}
			if(m_obj[t_ID2]==0.0f && m_n>25){
				// The last free enemy slot found wins, so a spawn always reuses the highest empty
				// slot.
				m_f=m_n*10;
			}
			if(m_obj[t_ID2]>0.0f){
				float t_dx4=(m_obj[t_ID2+1]+m_obj[t_ID2+3])*t_fz-m_scrx;
				float t_dy4=(m_obj[t_ID2+2]+m_obj[t_ID2+4])*t_fz-m_scry;
				m_s=16;
				p_SetSize(2.0f,-3717.0f);
				p_Alpha(1.0f);
				if(m_obj[t_ID2]==11.0f){
					p_Alpha(0.8f);
					m_obj[t_ID2+5]=m_obj[t_ID2+5]+bb_random.g_Rnd2(0.5f,0.9f);
					m_s=(int)((float)Math.floor(m_obj[t_ID2+5]/8.0f)%3.0f+43.0f);
					m_bads=m_bads+1;
					// A wandering enemy wakes when the player is within 5.6 cells sideways and 1.5
					// vertically.
					if(bb_math.g_Abs2(t_dx4-m_plr[31])<5.6f*t_fz && bb_math.g_Abs2(t_dy4-m_plr[32])<1.5f*t_fz){
						m_obj[t_ID2+7]=0.0f;
						m_obj[t_ID2]=12.0f;
					}
				}
				if(m_obj[t_ID2]==12.0f){
					m_s=46;
					p_Alpha(0.8f);
					if(m_Paused==0 && m_EndofGame==0){
						m_obj[t_ID2+7]=m_obj[t_ID2+7]+1.0f;
					}
					// A stunned enemy waits 60 unpaused frames before it starts chasing.
					if(m_obj[t_ID2+7]>60.0f){
						m_obj[t_ID2+7]=0.0f;
						m_obj[t_ID2]=10.0f;
					}
					m_bads=m_bads+1;
				}
				if(m_obj[t_ID2]==20.0f){
					m_obj[t_ID2+5]=(m_obj[t_ID2+5]+m_obj[t_ID2+6])%360.0f;
					p_SetSize(2.0f*(float)Math.sin(m_obj[t_ID2+5]*bb_std_lang.D2R),2.0f);
					m_s=11;
				}
				if(m_obj[t_ID2]==13.0f){
					m_s=46;
					if(m_Paused==0 && m_EndofGame==0){
						m_obj[t_ID2+7]=m_obj[t_ID2+7]+bb_random.g_Rnd2(0.05f,0.2f);
					}
					if(m_Paused==0 && m_EndofGame==0){
						m_obj[t_ID2+8]=m_obj[t_ID2+8]-bb_random.g_Rnd2(0.015f,0.035f);
					}
					m_q=0;
					p_SetSize(2.0f*m_obj[t_ID2+8],2.0f*m_obj[t_ID2+7]);
					// A fading enemy frees its slot once its alpha reaches zero.
					if(m_obj[t_ID2+8]>0.0f){
						p_Alpha(m_obj[t_ID2+8]);
						m_q=1;
					}
					if(m_q==0){
						m_obj[t_ID2]=0.0f;
						p_Alpha(0.0f);
					}
					m_bads=m_bads+1;
				}
				if(m_obj[t_ID2]==10.0f){
					p_Alpha(0.8f);
					m_bads=m_bads+1;
					m_obj[t_ID2+5]=m_obj[t_ID2+5]+bb_random.g_Rnd2(0.2f,0.4f);
					if(m_Paused==0 && m_EndofGame==0){
						// Floors are 4 cells apart, so dividing by 4 gives the band index for
						// player and enemy.
						m_j=(int)(m_plr[2]/4.0f);
						m_l=(int)(m_obj[t_ID2+2]/4.0f);
						if(m_l==m_j){
							if(m_obj[t_ID2+1]>m_plr[1]+m_plr[3]){
								m_obj[t_ID2+1]=m_obj[t_ID2+1]-(m_obj[t_ID2+6]+bb_random.g_Rnd2(-0.05f,0.05f));
							}
							if(m_obj[t_ID2+1]<m_plr[1]+m_plr[3]){
								m_obj[t_ID2+1]=m_obj[t_ID2+1]+(m_obj[t_ID2+6]+bb_random.g_Rnd2(-0.05f,0.05f));
							}
							if(m_obj[t_ID2+2]-(float)(m_l*4)>2.2f){
								m_obj[t_ID2+2]=m_obj[t_ID2+2]-(m_obj[t_ID2+6]+bb_random.g_Rnd2(-0.05f,0.05f));
							}
							if(m_obj[t_ID2+2]-(float)(m_l*4)<2.2f){
								m_obj[t_ID2+2]=m_obj[t_ID2+2]+(m_obj[t_ID2+6]+bb_random.g_Rnd2(-0.05f,0.05f));
							}
						}
						if(m_l!=m_j){
							// Head for the nearest empty cell in the row towards the player's floor
							m_h=-1;
							// Starts above any possible distance, so the first empty cell found
							// always becomes the target.
							m_g=64;
							// Row just above the next floor band toward the player: an enemy at y
							// 10.5 gives 7, then 11 if the player is lower or 3 if higher.
							m_y=(int)(((float)Math.floor(m_obj[t_ID2+2]/4.0f)*4.0f)-1.0f);
							if(m_j<m_l){
								m_y-=4;
							}
							m_y+=4;
							m_c=0;
							if(m_y>-1 && m_y<64){
								m_x=0;
								while(m_x<=63){
									if(m_grid[m_y*64+m_x]==0.0f){
										if(bb_math.g_Abs2((float)(m_x)-m_obj[t_ID2+1])<(float)(m_g)){
											m_g=(int)(bb_math.g_Abs2((float)(m_x)-m_obj[t_ID2+1]));
											m_h=m_x;
										}
										// Being within 2 cells of an opening lets the enemy move
										// vertically toward the player; otherwise it settles 2.2
										// cells into its band.
										if(bb_math.g_Abs2((float)(m_x)-m_obj[t_ID2+1])<2.0f){
											m_c=1;
										}
									}
									m_x=m_x+1;
								}
							}
							if(m_h>-1){
								if(m_obj[t_ID2+1]>(float)(m_h)){
									m_obj[t_ID2+1]=m_obj[t_ID2+1]-(m_obj[t_ID2+6]+bb_random.g_Rnd2(-0.05f,0.05f));
								}
								if(m_obj[t_ID2+1]<(float)(m_h)){
									m_obj[t_ID2+1]=m_obj[t_ID2+1]+(m_obj[t_ID2+6]+bb_random.g_Rnd2(-0.05f,0.05f));
								}
								if(m_obj[t_ID2+2]>m_plr[2]+m_plr[4] && m_c==1){
									m_obj[t_ID2+2]=m_obj[t_ID2+2]-(m_obj[t_ID2+6]+bb_random.g_Rnd2(-0.05f,0.05f));
								}
								if(m_obj[t_ID2+2]<m_plr[2]+m_plr[4] && m_c==1){
									m_obj[t_ID2+2]=m_obj[t_ID2+2]+(m_obj[t_ID2+6]+bb_random.g_Rnd2(-0.05f,0.05f));
								}
							}
							if(m_c==0){
								if(m_obj[t_ID2+2]-(float)(m_l*4)>2.2f){
									m_obj[t_ID2+2]=m_obj[t_ID2+2]-(m_obj[t_ID2+6]+bb_random.g_Rnd2(-0.05f,0.05f));
								}
								if(m_obj[t_ID2+2]-(float)(m_l*4)<2.2f){
									m_obj[t_ID2+2]=m_obj[t_ID2+2]+(m_obj[t_ID2+6]+bb_random.g_Rnd2(-0.05f,0.05f));
								}
							}
						}
					}
					m_s=(int)((float)Math.floor(m_obj[t_ID2+5]/3.0f)%3.0f+40.0f);
				}
				if(m_obj[t_ID2]==2.0f){
					if(m_Paused==0 && m_EndofGame==0){
						m_obj[t_ID2+7]=m_obj[t_ID2+7]+1.0f;
					}
					m_s=(int)(17.0f+(float)Math.floor(m_obj[t_ID2+7]/6.0f)%2.0f);
					if(m_obj[t_ID2+7]>20.0f){
						m_obj[t_ID2]=3.0f;
						m_obj[t_ID2+7]=0.0f;
					}
				}
				if(m_obj[t_ID2]==3.0f){
					m_s=19;
					if(m_Paused==0 && m_EndofGame==0){
						m_obj[t_ID2+7]=m_obj[t_ID2+7]+1.0f;
					}
					m_m=1;
					while(m_m<=100){
						if(m_obj[m_m*10]==10.0f){
							if(bb_math.g_Abs2(m_obj[m_m*10+1]-m_obj[t_ID2+1])<0.35f){
								// Catches chasing enemies within 0.35 cells sideways and 4 cells
								// of a point 3 cells above the trap.
								if(bb_math.g_Abs2(m_obj[m_m*10+2]-(m_obj[t_ID2+2]-3.0f))<4.0f){
									m_obj[t_ID2+8]=m_obj[t_ID2+8]+1.0f;
									m_obj[m_m*10]=13.0f;
									m_obj[m_m*10+7]=1.0f;
									m_obj[m_m*10+8]=0.8f;
									p_PlaySFX(3,1.0f,1.0f,0.0f);
								}
							}
						}
						m_m=m_m+1;
					}
					m_x=-1;
					while(m_x<=1){
						m_c=8;
						if(bb_random.g_Rnd2(0.0f,5.0f)<2.0f){
							m_c=9;
						}
						if(bb_random.g_Rnd2(0.0f,5.0f)<2.0f){
							m_c=5;
						}
						if(bb_random.g_Rnd2(0.0f,5.0f)<2.0f){
							m_c=(int)(bb_random.g_Rnd2(1.0f,3.9f));
						}
						p_ThrowParticle(m_scrx+((float)(m_x)*t_fz*0.2f+t_dx4),t_dy4+m_scry,2,m_c,bb_random.g_Rnd2(-5.0f,5.0f),bb_random.g_Rnd2(6.0f,10.0f));
						m_x=m_x+1;
					}
					// Trap runs for t_TT frames (130 at GameType 0, 100 at GameType 3), then is
					// ready to collect if it caught anything, else empty.
					if(m_obj[t_ID2+7]>(float)(t_TT)){
						m_obj[t_ID2+7]=0.0f;
						m_obj[t_ID2]=5.0f;
						if(m_obj[t_ID2+8]>0.0f){
							m_obj[t_ID2]=4.0f;
						}
					}
				}
				if(m_obj[t_ID2]==4.0f){
					if(m_Paused==0 && m_EndofGame==0){
						m_obj[t_ID2+7]=(m_obj[t_ID2+7]+1.0f)%48.0f;
					}
					m_s=(int)(20.0f+(float)Math.floor(m_obj[t_ID2+7]/16.0f)%3.0f);
				}
				if(m_obj[t_ID2]==5.0f){
					if(m_Paused==0 && m_EndofGame==0){
						m_obj[t_ID2+7]=(m_obj[t_ID2+7]+1.0f)%36.0f;
					}
					m_s=(int)(12.0f+m_obj[t_ID2+7]/12.0f%3.0f);
				}
				if(m_obj[t_ID2]==6.0f){
					if(m_Paused==0 && m_EndofGame==0){
						m_obj[t_ID2+7]=m_obj[t_ID2+7]+1.0f;
					}
					m_s=(int)(bb_random.g_Rnd2(8.0f,10.9f));
					if(m_obj[t_ID2+7]>60.0f){
						m_obj[t_ID2+7]=0.0f;
						m_obj[t_ID2]=1.0f;
					}
				}
				if(m_obj[t_ID2]==7.0f){
					if(m_Paused==0 && m_EndofGame==0){
						m_obj[t_ID2+7]=m_obj[t_ID2+7]+1.0f;
					}
					m_s=(int)(bb_random.g_Rnd2(8.0f,10.9f));
					if(m_obj[t_ID2+7]>60.0f){
						m_obj[t_ID2+7]=0.0f;
						m_obj[t_ID2]=5.0f;
						p_PlaySFX(7,1.0f,1.0f,0.0f);
					}
				}
				if(t_dx4>-((64.0f+bb_.g_overscan*2.0f))){
					if(t_dy4>-((64.0f+bb_.g_overscan*2.0f))){
						if(t_dx4<((float)bb_.g_jscrw)+(64.0f+bb_.g_overscan*2.0f)){
							if(t_dy4<((float)bb_.g_jscrh)+(64.0f+bb_.g_overscan*2.0f)){
								p_DrawImg(1,t_dx4,t_dy4,(float)(m_s));
							}
						}
					}
				}
				// Player touching the object
				if(bb_math.g_Abs2(t_dx4-m_plr[31])<0.6f*t_fz && bb_math.g_Abs2(t_dy4-m_plr[32])<0.5f*t_fz){
					if(m_obj[t_ID2]==1.0f){
						m_obj[t_ID2]=2.0f;
						p_PlaySFX(2,1.0f,1.0f,0.0f);
					}
					if(m_obj[t_ID2]==4.0f){
						m_obj[t_ID2]=7.0f;
						m_obj[t_ID2+7]=0.0f;
						// Score grows with the square of catches: 3 caught enemies give 3*3*5 =
						// 45.
						p_Gimme((int)(m_obj[t_ID2+8]*m_obj[t_ID2+8]*5.0f),m_scrx+t_dx4,m_scry+t_dy4);
						m_obj[t_ID2+8]=0.0f;
						m_obj[t_ID2+7]=0.0f;
						m_maxbads=m_maxbads+1;
						p_PlaySFX(6,1.0f,1.0f,0.0f);
					}
					// At most 3 pickups can be carried.
					if(m_obj[t_ID2]==20.0f && m_plr[50]<3.0f){
						m_plr[50]=m_plr[50]+1.0f;
						m_obj[t_ID2]=0.0f;
						p_PlaySFX(4,1.0f,1.0f,0.0f);
					}
					if(m_obj[t_ID2]==5.0f && m_plr[50]>0.0f){
						m_plr[50]=m_plr[50]-1.0f;
						m_obj[t_ID2]=6.0f;
						m_obj[t_ID2+7]=0.0f;
						p_PlaySFX(5,1.0f,1.0f,0.0f);
					}
				}
				// Enemies hurt the player, with a short cooldown
				if(bb_math.g_Abs2(t_dx4-m_plr[31])<0.7f*t_fz && bb_math.g_Abs2(0.35f*t_fz+t_dy4-m_plr[32])<0.7f*t_fz){
					if(m_obj[t_ID2]==10.0f || m_obj[t_ID2]==11.0f || m_obj[t_ID2]==12.0f){
						// plr[56] gives 10 frames of protection after each hit.
						if(m_plr[56]<1.0f){
							if(m_Paused==0 && m_EndofGame==0){
								m_plr[55]=m_plr[55]-1.0f;
								m_plr[56]=10.0f;
								p_PlaySFX(8,m_plr[55]/10.0f+0.8f,1.0f,0.0f);
							}
						}
					}
				}
			}
			m_n=m_n+1;
		}
		p_ResetDraw();
		if(m_maxbads>80){
			m_maxbads=80;
		}
		// Occasionally spawn a new enemy in a free slot
		if(m_bads<m_maxbads && m_f>-1){
			// 3 in 60 is a 1-in-20 chance per frame; a quarter of spawns start already chasing.
			if(bb_random.g_Rnd2(0.0f,60.0f)<3.0f){
				m_obj[m_f]=11.0f;
				if(bb_random.g_Rnd2(0.0f,8.0f)<2.0f){
					m_obj[m_f]=10.0f;
				}
				do{
					m_x=(int)(bb_random.g_Rnd2(4.0f,60.0f));
					m_y=(int)(((float)Math.floor(bb_random.g_Rnd2(1.0f,15.0f))*4.0f)-1.0f);
					// Rejects spots within 16 columns and 8 rows of the player and retries until
					// one is accepted.
					if(bb_math.g_Abs2((float)(m_x)-m_plr[1])<16.0f && bb_math.g_Abs2((float)(m_y)-m_plr[2])<8.0f){
						m_x=-1;
					}
				}while(!(m_x>-1));
				m_obj[m_f+1]=(float)(m_x);
				m_obj[m_f+2]=(float)(m_y)-0.1f;
				m_obj[m_f+3]=0.0f;
				m_obj[m_f+4]=0.0f;
				m_obj[m_f+5]=bb_random.g_Rnd2(0.0f,8.9f);
				m_obj[m_f+6]=bb_random.g_Rnd2(0.04f,0.12f);
			}
		}
		if(m_plr[56]>0.0f){
			m_plr[56]=m_plr[56]-1.0f;
		}
		p_DoParticles();
		// Integer division stalls once the gap is under 6 (a gap of 5 gives 5/6 = 0), so the snap
		// below is what finally lands on the real score.
		m_ShowScore-=(m_ShowScore-m_Score)/6;
		if(bb_math.g_Abs(m_ShowScore-m_Score)<6){
			m_ShowScore=m_Score;
		}
		if(m_ScreenshotMode==0){
			p_ResetDraw();
			p_SetCol(100.0f,255.0f,100.0f,0.8f);
			p_SetSize(2.0f,-3717.0f);
			p_Text((float)(bb_.g_jscrw)/2.0f,32.0f,p_rstr(m_ShowScore,8,"0"),1.0f,1.0f);
			p_SetCol(100.0f,255.0f,100.0f,1.0f);
			p_Rect((float)(bb_.g_jscrw)/2.0f-61.0f,39.0f,122.0f,10.0f);
			p_SetCol(0.0f,0.0f,0.0f,1.0f);
			p_Rect((float)(bb_.g_jscrw)/2.0f-60.0f,40.0f,120.0f,8.0f);
			p_SetCol(0.0f,255.0f,0.0f,1.0f);
			// Each health point is 12 pixels, so 10 points fill the 120-pixel bar.
			m_h=(int)(m_plr[55]*12.0f);
			if(m_h<0){
				m_h=0;
				if(m_EndofGame==0){
					m_EndofGame=1;
					p_StopTune();
					p_PlaySFX(9,1.0f,1.0f,0.0f);
				}
			}
			p_Rect((float)(bb_.g_jscrw)/2.0f-60.0f,40.0f,(float)(m_h),8.0f);
			p_SetSize(1.0f,-3717.0f);
			p_SetCol(255.0f,255.0f,255.0f,1.0f);
			p_Alpha(0.2f);
			if(m_plr[50]>0.0f){
				p_Alpha(1.0f);
			}
			p_DrawImg(1,(float)(bb_.g_jscrw)/2.0f+72.0f,28.0f,11.0f);
			p_Alpha(0.2f);
			if(m_plr[50]>1.0f){
				p_Alpha(1.0f);
			}
			p_DrawImg(1,(float)(bb_.g_jscrw)/2.0f+80.0f,36.0f,11.0f);
			p_Alpha(0.2f);
			if(m_plr[50]>2.0f){
				p_Alpha(1.0f);
			}
			p_DrawImg(1,(float)(bb_.g_jscrw)/2.0f+88.0f,28.0f,11.0f);
		}
		// Repeats the game-over check outside the HUD block so health running out still ends the
		// game in screenshot mode.
		m_h=(int)(m_plr[55]*12.0f);
		if(m_h<0){
			m_h=0;
			if(m_EndofGame==0){
				m_EndofGame=1;
				p_StopTune();
				p_PlaySFX(9,1.0f,1.0f,0.0f);
			}
		}
		return 0;
	}
}
