package com.RenveRex.PiTSC_I15;

/**
 * The draw calls queue sprites into m_sprt, and the input queries fold keys, pads and on-screen
 * buttons in m_but into one result.
 */
class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
	float m_J_RetinaD = 0.0F;
	int[] m_imgd = new int[300];
	int[] m_but = new int[20];
	int[] m_Set = new int[25];
	int[] m_chan = new int[33];
	int m_sprtup = 0;
	/**
	 * The sprite queue holds 15 floats per record, so 2500 records at most. Slots 8, 9 and 14 are
	 * never written here.
	 */
	float[] m_sprt = new float[37500];

	/**
	 * Returns 0 for unknown t_fn codes and for iCadeControls values other than 0 or 1. A
	 * t_fController of -1 checks only keys and m_but, never pads or sticks.
	 */
	public final int p_PlayKey(int t_fn,int t_fAllowStick,int t_fController){
		int t_fout=0;
		t_fout=0;
		if(t_fController>-1){
			if(bb_.g_iCadeControls==0){
				int switch_var=(t_fn);
				if(switch_var==0){
					// && binds tighter than ||, so the stick only counts when t_fAllowStick is 1.
					// Its dead zone is 0.4 either side.
					if(bb_input.g_KeyDown(38)!=0 || bb_input.g_KeyDown(87)!=0 || bb_input.g_JoyDown(9,t_fController)!=0 || p_StickY(0,t_fController)<-0.4f && t_fAllowStick==1 || m_but[0]!=0){
						t_fout=1;
					}
				}else if(switch_var==3){
					if(bb_input.g_KeyDown(37)!=0 || bb_input.g_KeyDown(65)!=0 || bb_input.g_JoyDown(8,t_fController)!=0 || p_StickX(0,t_fController)<-0.4f && t_fAllowStick==1 || m_but[3]!=0){
						t_fout=1;
					}
				}else if(switch_var==5){
					if(bb_input.g_KeyDown(39)!=0 || bb_input.g_KeyDown(68)!=0 || bb_input.g_JoyDown(10,t_fController)!=0 || p_StickX(0,t_fController)>0.4f && t_fAllowStick==1 || m_but[5]!=0){
						t_fout=1;
					}
				}else if(switch_var==8){
					if(bb_input.g_KeyDown(40)!=0 || bb_input.g_KeyDown(83)!=0 || bb_input.g_JoyDown(11,t_fController)!=0 || p_StickY(0,t_fController)>0.4f && t_fAllowStick==1 || m_but[8]!=0){
						t_fout=1;
					}
				}else if(switch_var==10){
					if(bb_input.g_KeyDown(90)!=0 || bb_input.g_KeyDown(74)!=0 || bb_input.g_KeyDown(32)!=0 || bb_input.g_KeyDown(13)!=0 || bb_input.g_JoyDown(0,t_fController)!=0 || m_but[10]!=0){
						t_fout=1;
					}
				}else if(switch_var==11){
					if(bb_input.g_KeyDown(88)!=0 || bb_input.g_KeyDown(75)!=0 || bb_input.g_KeyDown(17)!=0 || bb_input.g_JoyDown(1,t_fController)!=0 || m_but[11]!=0){
						t_fout=1;
					}
				}else if(switch_var==12){
					if(bb_input.g_KeyDown(67)!=0 || bb_input.g_KeyDown(76)!=0 || bb_input.g_KeyDown(16)!=0 || bb_input.g_JoyDown(2,t_fController)!=0 || m_but[12]!=0){
						t_fout=1;
					}
				}else if(switch_var==13){
					if(bb_input.g_KeyDown(86)!=0 || bb_input.g_KeyDown(73)!=0 || bb_input.g_JoyDown(3,t_fController)!=0 || m_but[13]!=0){
						t_fout=1;
					}
				}else if(switch_var==14){
					if(bb_input.g_KeyDown(66)!=0 || bb_input.g_KeyDown(85)!=0 || bb_input.g_JoyDown(4,t_fController)!=0 || m_but[14]!=0){
						t_fout=1;
					}
				}else if(switch_var==15){
					if(bb_input.g_KeyDown(78)!=0 || bb_input.g_KeyDown(79)!=0 || bb_input.g_JoyDown(5,t_fController)!=0 || m_but[15]!=0){
						t_fout=1;
					}
				}else if(switch_var==98){
					if(bb_.g_isOuya==0){
						if(bb_input.g_KeyDown(27)!=0 || bb_input.g_KeyDown(192)!=0 || bb_input.g_KeyDown(46)!=0 || bb_input.g_KeyDown(8)!=0 || bb_input.g_JoyDown(6,t_fController)!=0 || bb_input.g_JoyDown(7,t_fController)!=0 || bb_input.g_JoyDown(14,t_fController)!=0 || m_but[16]!=0 || m_but[17]!=0 || m_but[19]!=0){
							t_fout=1;
						}
					}else if(bb_.g_isOuya==1){
						if(bb_input.g_KeyDown(27)!=0 || m_but[19]!=0 || bb_input.g_JoyDown(6,t_fController)!=0){
							t_fout=1;
						}
					}
				}else if(switch_var==99){
					if(bb_.g_isOuya==0){
						if(bb_input.g_KeyDown(27)!=0 || bb_input.g_KeyDown(192)!=0 || bb_input.g_KeyDown(46)!=0 || bb_input.g_KeyDown(8)!=0 || bb_input.g_JoyDown(6,t_fController)!=0 || bb_input.g_JoyDown(7,t_fController)!=0 || bb_input.g_JoyDown(14,t_fController)!=0 || m_but[16]!=0 || m_but[17]!=0 || m_but[19]!=0){
							t_fout=1;
						}
					}else if(bb_.g_isOuya==1){
						if(bb_input.g_KeyDown(27)!=0 || m_but[19]!=0 || bb_input.g_JoyDown(6,t_fController)!=0 || bb_input.g_JoyDown(7,t_fController)!=0){
							t_fout=1;
						}
					}
				}
			}
			if(bb_.g_iCadeControls==1){
				int switch_var2=(t_fn);
				if(switch_var2==0){
					if(bb_input.g_KeyDown(38)!=0 || bb_input.g_JoyDown(9,t_fController)!=0 || m_but[0]!=0){
						t_fout=1;
					}
				}else if(switch_var2==3){
					if(bb_input.g_KeyDown(37)!=0 || bb_input.g_JoyDown(8,t_fController)!=0 || m_but[3]!=0){
						t_fout=1;
					}
				}else if(switch_var2==5){
					if(bb_input.g_KeyDown(39)!=0 || bb_input.g_JoyDown(10,t_fController)!=0 || m_but[5]!=0){
						t_fout=1;
					}
				}else if(switch_var2==8){
					if(bb_input.g_KeyDown(40)!=0 || bb_input.g_JoyDown(11,t_fController)!=0 || m_but[8]!=0){
						t_fout=1;
					}
				}else if(switch_var2==10){
					if(bb_input.g_KeyDown(32)!=0 || bb_input.g_KeyDown(13)!=0 || bb_input.g_JoyDown(0,t_fController)!=0 || m_but[10]!=0){
						t_fout=1;
					}
				}else if(switch_var2==11){
					if(bb_input.g_KeyDown(17)!=0 || bb_input.g_JoyDown(1,t_fController)!=0 || m_but[11]!=0){
						t_fout=1;
					}
				}else if(switch_var2==12){
					if(bb_input.g_KeyDown(16)!=0 || bb_input.g_JoyDown(2,t_fController)!=0 || m_but[12]!=0){
						t_fout=1;
					}
				}else if(switch_var2==13){
					if(bb_input.g_JoyDown(3,t_fController)!=0 || m_but[13]!=0){
						t_fout=1;
					}
				}else if(switch_var2==14){
					if(bb_input.g_JoyDown(4,t_fController)!=0 || m_but[14]!=0){
						t_fout=1;
					}
				}else if(switch_var2==15){
					if(bb_input.g_JoyDown(5,t_fController)!=0 || m_but[15]!=0){
						t_fout=1;
					}
				}else if(switch_var2==99){
					if(bb_input.g_KeyDown(27)!=0 || bb_input.g_KeyDown(46)!=0 || bb_input.g_KeyDown(8)!=0 || bb_input.g_JoyDown(7,t_fController)!=0 || bb_input.g_JoyDown(6,t_fController)!=0 || bb_input.g_JoyDown(14,t_fController)!=0 || m_but[16]!=0 || m_but[17]!=0 || m_but[19]!=0){
						t_fout=1;
					}
				}
			}
		}
		if(t_fController==-1){
			if(bb_.g_iCadeControls==0){
				int switch_var3=(t_fn);
				if(switch_var3==0){
					if(bb_input.g_KeyDown(38)!=0 || bb_input.g_KeyDown(87)!=0 || m_but[0]!=0){
						t_fout=1;
					}
				}else if(switch_var3==3){
					if(bb_input.g_KeyDown(37)!=0 || bb_input.g_KeyDown(65)!=0 || m_but[3]!=0){
						t_fout=1;
					}
				}else if(switch_var3==5){
					if(bb_input.g_KeyDown(39)!=0 || bb_input.g_KeyDown(68)!=0 || m_but[5]!=0){
						t_fout=1;
					}
				}else if(switch_var3==8){
					if(bb_input.g_KeyDown(40)!=0 || bb_input.g_KeyDown(83)!=0 || m_but[8]!=0){
						t_fout=1;
					}
				}else if(switch_var3==10){
					if(bb_input.g_KeyDown(90)!=0 || bb_input.g_KeyDown(74)!=0 || bb_input.g_KeyDown(32)!=0 || bb_input.g_KeyDown(13)!=0 || m_but[10]!=0){
						t_fout=1;
					}
				}else if(switch_var3==11){
					if(bb_input.g_KeyDown(88)!=0 || bb_input.g_KeyDown(75)!=0 || bb_input.g_KeyDown(17)!=0 || m_but[11]!=0){
						t_fout=1;
					}
				}else if(switch_var3==12){
					if(bb_input.g_KeyDown(67)!=0 || bb_input.g_KeyDown(76)!=0 || bb_input.g_KeyDown(16)!=0 || m_but[12]!=0){
						t_fout=1;
					}
				}else if(switch_var3==13){
					if(bb_input.g_KeyDown(86)!=0 || bb_input.g_KeyDown(73)!=0 || m_but[13]!=0){
						t_fout=1;
					}
				}else if(switch_var3==14){
					if(bb_input.g_KeyDown(66)!=0 || bb_input.g_KeyDown(85)!=0 || m_but[14]!=0){
						t_fout=1;
					}
				}else if(switch_var3==15){
					if(bb_input.g_KeyDown(78)!=0 || bb_input.g_KeyDown(79)!=0 || m_but[15]!=0){
						t_fout=1;
					}
				}else if(switch_var3==99){
					if(bb_.g_isOuya==0){
						if(bb_input.g_KeyDown(27)!=0 || bb_input.g_KeyDown(192)!=0 || bb_input.g_KeyDown(46)!=0 || bb_input.g_KeyDown(8)!=0 || m_but[16]!=0 || m_but[17]!=0 || m_but[19]!=0){
							t_fout=1;
						}
					}else if(bb_.g_isOuya==1){
						// Some branches return the m_but entry itself rather than 1.
						t_fout=m_but[19];
					}
				}
			}
			if(bb_.g_iCadeControls==1){
				int switch_var4=(t_fn);
				if(switch_var4==0){
					if(bb_input.g_KeyDown(38)!=0 || m_but[0]!=0){
						t_fout=1;
					}
				}else if(switch_var4==3){
					if(bb_input.g_KeyDown(37)!=0 || m_but[3]!=0){
						t_fout=1;
					}
				}else if(switch_var4==5){
					if(bb_input.g_KeyDown(39)!=0 || m_but[5]!=0){
						t_fout=1;
					}
				}else if(switch_var4==8){
					if(bb_input.g_KeyDown(40)!=0 || m_but[8]!=0){
						t_fout=1;
					}
				}else if(switch_var4==10){
					if(bb_input.g_KeyDown(32)!=0 || bb_input.g_KeyDown(13)!=0 || m_but[10]!=0){
						t_fout=1;
					}
				}else if(switch_var4==11){
					if(bb_input.g_KeyDown(17)!=0 || m_but[11]!=0){
						t_fout=1;
					}
				}else if(switch_var4==12){
					if(bb_input.g_KeyDown(16)!=0 || m_but[12]!=0){
						t_fout=1;
					}
				}else if(switch_var4==13){
					t_fout=m_but[13];
				}else if(switch_var4==14){
					t_fout=m_but[14];
				}else if(switch_var4==15){
					t_fout=m_but[15];
				}else if(switch_var4==99){
					if(bb_input.g_KeyDown(27)!=0 || bb_input.g_KeyDown(46)!=0 || bb_input.g_KeyDown(8)!=0 || m_but[16]!=0 || m_but[17]!=0 || m_but[19]!=0){
						t_fout=1;
					}
				}
			}
		}
		return t_fout;
	}
	/**
	 * Sums over controllers 0 to 3. Keys and m_but are counted once per controller, so one held
	 * key gives 4. Test the result for nonzero, not for 1.
	 */
	public final int p_PlayKeyAll(int t_fn,int t_fAllowStick){
		int t_fstick=0;
		int t_fout=0;
		t_fout=0;
		t_fstick=0;
		do{
			t_fout=t_fout+p_PlayKey(t_fn,t_fAllowStick,t_fstick);
			t_fstick=t_fstick+1;
		}while(!(t_fstick>3));
		return t_fout;
	}
	float m_J_CLS_R = 0.0F;
	float m_J_CLS_G = 0.0F;
	float m_J_CLS_B = 0.0F;
	float m_J_CLS_A = 0.0F;
	int m_mdAll = 0;
	int[] m_tx = new int[10];
	int[] m_ty = new int[10];
	/**
	 * Restores the defaults each queued record copies: unit scale, no rotation, white, full alpha,
	 * blend 1.
	 */
	public final int p_ResetDraw(){
		m_J_Scale_X=1.0f;
		m_J_Scale_Y=1.0f;
		m_J_Rot=0.0f;
		m_J_R=255.0f;
		m_J_G=255.0f;
		m_J_B=255.0f;
		m_J_A=1.0f;
		m_J_Blend=1;
		return 0;
	}
	float m_J_ClipA = 0.0F;
	float m_J_ClipB = 0.0F;
	float m_J_ClipC = 0.0F;
	float m_J_ClipD = 0.0F;
	/**
	 * -3717 works as an "argument omitted" marker. It keeps the previous clear colour but still
	 * resets clipping, draw state and the queue.
	 */
	public final int p_CLS2D(float t_fr,float t_fg,float t_fb,float t_fa){
		m_J_ClipA=0.0f;
		m_J_ClipB=0.0f;
		m_J_ClipC=(float)(bb_.g_jscrw);
		m_J_ClipD=(float)(bb_.g_jscrh);
		if(t_fr>-3717.0f){
			m_J_CLS_R=t_fr;
			m_J_CLS_G=t_fg;
			m_J_CLS_B=t_fb;
			m_J_CLS_A=t_fa;
		}
		p_ResetDraw();
		// Empties the sprite queue, so anything queued before this call is dropped.
		m_sprtup=0;
		return 0;
	}
	float m_J_Scale_X = 0.0F;
	float m_J_Scale_Y = 0.0F;
	/**
	 * Leaving t_fy at -3717 gives a uniform scale taken from t_fx.
	 */
	public final int p_SetSize(float t_fx,float t_fy){
		m_J_Scale_X=t_fx;
		m_J_Scale_Y=t_fx;
		if(t_fy>-3717.0f){
			m_J_Scale_Y=t_fy;
		}
		return 0;
	}
	float m_J_Rot = 0.0F;
	float m_J_R = 0.0F;
	float m_J_G = 0.0F;
	float m_J_B = 0.0F;
	float m_J_A = 0.0F;
	int m_J_Blend = 0;
	public final int p_DrawImg(int t_fi,float t_fx,float t_fy,float t_ff){
		// 37485 is 37500 minus one record, so the whole record fits. Draws past capacity are
		// silently dropped.
		if(m_sprtup<37485){
			m_sprt[m_sprtup]=(float)(t_fi);
			m_sprt[m_sprtup+1]=t_fx;
			m_sprt[m_sprtup+2]=t_fy;
			// Record layout: 0 image, 1-2 position, 3 rotation, 4-5 scale, 6 frame, 7 alpha, 10-12
			// colour, 13 blend.
			m_sprt[m_sprtup+6]=t_ff;
			m_sprt[m_sprtup+4]=m_J_Scale_X;
			m_sprt[m_sprtup+5]=m_J_Scale_Y;
			m_sprt[m_sprtup+3]=m_J_Rot;
			m_sprt[m_sprtup+7]=m_J_A;
			m_sprt[m_sprtup+10]=m_J_R;
			m_sprt[m_sprtup+11]=m_J_G;
			m_sprt[m_sprtup+12]=m_J_B;
			m_sprt[m_sprtup+13]=(float)(m_J_Blend);
			m_sprtup=m_sprtup+15;
		}
		return 0;
	}
	public final int p_SetCol(float t_fr,float t_fg,float t_fb,float t_fa){
		m_J_R=t_fr;
		m_J_G=t_fg;
		m_J_B=t_fb;
		// Passing -3717 for alpha changes only the colour.
		if(t_fa>-3717.0f){
			m_J_A=t_fa;
		}
		return 0;
	}
	/**
	 * Image slot -3717 marks the record as a rectangle. Width and height go in the scale slots and
	 * the frame is 0.
	 */
	public final int p_Rect(float t_fx,float t_fy,float t_fw,float t_fh){
		if(m_sprtup<37485){
			m_sprt[m_sprtup]=-3717.0f;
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
			m_sprtup=m_sprtup+15;
		}
		return 0;
	}
	int m_o = 0;
	/**
	 * Draws the image, then returns 1 if any of the 10 touch points falls strictly inside its box,
	 * centred on (t_fx, t_fy). It never hits while m_mdAll is 0.
	 */
	public final int p_Button(int t_fi,float t_fx,float t_fy,int t_ff){
		p_DrawImg(t_fi,t_fx,t_fy,t_ff);
		m_o=0;
		int t_fn=0;
		t_fn=0;
		do{
			// m_imgd holds 3 ints per image; the first two are used as width and height.
			// Half-extent is width*RetinaD*scale/2, so width 100, RetinaD 2 and scale 1 accept x
			// between t_fx-100 and t_fx+100.
			if(m_tx[t_fn]>t_fx-(float)(m_imgd[t_fi*3])*m_J_RetinaD*m_J_Scale_X*0.5f && m_tx[t_fn]<(float)(m_imgd[t_fi*3])*m_J_RetinaD*m_J_Scale_X*0.5f+t_fx && m_ty[t_fn]>t_fy-(float)(m_imgd[t_fi*3+1])*m_J_RetinaD*m_J_Scale_Y*0.5f && m_ty[t_fn]<(float)(m_imgd[t_fi*3+1])*m_J_RetinaD*m_J_Scale_Y*0.5f+t_fy && m_mdAll>0){
				m_o=1;
			}
			t_fn=t_fn+1;
		}while(!(t_fn>9));
		return m_o;
	}
	int m_LChan = 0;
	public final int p_PlaySFX(int t_fs,float t_fpitch,float t_fvol,float t_fpan){
		// Sound plays only when m_Set[5] is 1 or 2.
		if(m_Set[5]==1 || m_Set[5]==2){
			// Round-robin over the first 24 of the 33 channels. From 0, the first call uses
			// channel 1, and channel 0 comes after 23.
			m_LChan=(m_LChan+1) % 24;
			if(m_LChan<0){
				m_LChan=0;
			}
			if(m_LChan>31){
				m_LChan=0;
			}
			// Stopping first lets a new sound cut off whatever still plays on the reused channel.
			bb_audio.g_StopChannel(m_chan[m_LChan]);
			bb_audio.g_PlaySound(m_sfx[t_fs],m_chan[m_LChan],0);
			bb_audio.g_SetChannelRate(m_chan[m_LChan],t_fpitch);
			bb_audio.g_SetChannelVolume(m_chan[m_LChan],t_fvol);
			bb_audio.g_SetChannelPan(m_chan[m_LChan],t_fpan);
		}
		return 0;
	}
	c_Sound[] m_sfx = new c_Sound[100];

}
