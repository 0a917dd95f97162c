package com.RenveRex.PiTSC_I15;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete{

	int m_FirstLoad_Jingle = 0;
	
	int m_GameMode = 0;
	
	int m_J_Retina = 0;
	float m_J_RetinaD;
	int[] m_imgd = new int[300];	//per image: 0 = width, 1 = height
	int m_J_Loader = 0;
	int m_Paused=0;
	
	int m_n = 0;
	
	int[] m_but = new int[20];
	int[] m_Set = new int[25];
	
	int m_Orientation = 0;
	
	int m_a = 0;
	int m_mdAll = 0;
	int[] m_tx = new int[10];
	int[] m_ty = new int[10];
	int m_mdis = 0;
	int m_kdis = 0;
	
	int m_CreditsOn = 0;
	
	int m_OptionsOn;
	float m_J_Scale_X;
	float m_J_Scale_Y;
	
	int m_o = 0;
	c_Sound[] m_sfx = new c_Sound[100];
	int m_s = 0;
	float m_CogSpin = 0.0F;
	int m_y = 0;
	int m_x = 0;

	int m_OptionsSelect = 0;
	int m_OptionsIn = 0;
	int m_Okdis = 0;
	int m_Omdis = 0;
	public final int p_OptionBox(){
		this.p_ResetDraw();
		if(bb_.g_isOuya == 1){
			this.p_Rect(0,0,16,8);//Top Left
			this.p_Rect(0,0,8,16);//Top Left
			this.p_Rect(0,bb_.g_jscrh-8,16,8);//Bottom Left
			this.p_Rect(0,bb_.g_jscrh-16,8,16);//Bottom Left
			this.p_Rect(bb_.g_jscrw-16,0,16,8);//Top Right
			this.p_Rect(bb_.g_jscrw-8,0,8,16);//Top Right
			this.p_Rect(bb_.g_jscrw-16,bb_.g_jscrh-8,16,8);//Bottom Right
			this.p_Rect(bb_.g_jscrw-8,bb_.g_jscrh-16,8,16);//Bottom Right
		}
		m_kdis = 1;
		m_mdis = 1;
		// The panel slides in while m_OptionsIn is below 30. Holding both debounce flags every
		// frame until then means no row can fire mid-slide.
		if(m_OptionsIn != 30){
			m_Okdis = 1;
			m_Omdis = 1;
		}
		this.p_SetCol(150,75,0,.85F);
		// The vertical offset is (30-m_OptionsIn)*24. At m_OptionsIn 0 the panel sits 720 pixels
		// down, and at 30 it rests at the top.
		this.p_Rect(50,0+(30-m_OptionsIn)*24,bb_.g_jscrw-100,bb_.g_jscrh);
		this.p_SetCol(255,255,255,1);
		m_CogSpin+=.2F;
		this.p_SetSize(1.5F,-3717);
		if(m_OptionsSelect == 0){this.p_SetSize(2,-3717);}
		// The back cog slides in from the left: x is -260 at m_OptionsIn 0 and 100 at 30.
		m_x = 100-(30-m_OptionsIn)*12;
		m_y = 60;
		this.p_SetRot(0-m_CogSpin*.66F);this.p_DrawImg(95,m_x,m_y,8);
		this.p_SetRot(m_CogSpin*.33F);this.p_DrawImg(95,m_x,m_y,9);
		m_s = 10;
		this.p_SetRot(m_CogSpin);
		m_a=this.p_Button(95,m_x,m_y,m_s);
		// Key 99 works as back no matter which row is selected.
		if(this.p_PlayKeyAll(99,1)!=0){m_a = 1;}
		if(m_a!=0 && m_Omdis==0 && m_Okdis==0){
			m_OptionsOn = 0;
			this.p_PlaySFX(99,1.0F,1.0F,0.0F);
			this.p_Save();
		}
		
		this.p_ResetDraw();
		this.p_SetSize(2,-3717);
		this.p_Text(m_x+76,m_y,"<[BACK]",0.0F,1.0F);
		if(bb_.g_isOuya == 1){
			m_y=92-(30-m_OptionsIn)*12;
			this.p_ResetDraw();
			this.p_SetSize(2,-3717);
			this.p_Text(bb_.g_jscrw*.6F,m_y,"L1 <      Overscan      > R1",1.0F,1.0F);
			this.p_SetCol(0,128,255,0.5F);
			this.p_SetSize(1,-3717);
			this.p_Rect(bb_.g_jscrw*.6F-128,m_y-5,256,9);
			this.p_SetCol(255,255,0,.75F);
			// The handle position is m_Set[14]*2.67, so the range 1..96 spans roughly the 256-wide
			// bar. For example, 96 gives about 256. The -132 offsets the 8-wide handle.
			this.p_Rect(bb_.g_jscrw*.6F-132+(m_Set[14]*2.67F),m_y-8,8,16);
			//Mouse Touch Check!-------------------------------
			if(this.p_MouseIn_Centered(bb_.g_jscrw*.6F,m_y-8,256,16)!=0 && m_mdis==0){
				m_mdis = 1;
				this.p_PlaySFX(98,1.0F,1.0F,0.0F);
				if(bb_.g_overscan>1)m_Set[14] = 1;
				if(bb_.g_overscan<32)m_Set[14] = 96;
			}
			if(this.p_PlayKeyAll(14,1)!=0){
				if(m_Okdis == 0){
					m_Set[14] -=16;
					m_Okdis = 1;
				}
			}
			if(this.p_PlayKeyAll(15,1)!=0){
				if(m_Okdis == 0){
					m_Set[14] +=16;
					m_Okdis = 1;
				}
			}
			
			// L1/R1 step by 16 and can overshoot, so the value is clamped to 1..96 before it is
			// copied into g_overscan.
			if(m_Set[14]<1)m_Set[14] = 1;
			if(m_Set[14]>96)m_Set[14] = 96;
			bb_.g_overscan = m_Set[14];
		}
		m_o = 1;
		m_x=100;
		m_y=((30-m_OptionsIn)*24)+130;
		this.p_SetCol(0,0,160,0.5F);
		if(m_OptionsSelect == m_o){this.p_SetCol(0,180,255,0.5F);}
		m_a=this.p_Touch(m_x-16,m_y-2,bb_.g_jscrw-(m_x-16)*2,24);
		if(m_a==1){m_OptionsSelect = m_o;}
		if(m_OptionsSelect == m_o && ( this.p_PlayKeyAll(10,1)!=0 || this.p_PlayKeyAll(11,1)!=0 || this.p_PlayKeyAll(12,1)!=0 || this.p_PlayKeyAll(13,1)!=0 || this.p_PlayKeyAll(14,1)!=0 || this.p_PlayKeyAll(15,1)!=0 )){m_a = 1;}
		this.p_SetCol(255,255,255,1);
		this.p_SetSize(2,-3717);
		//Set Wording
		if(bb_.g_HasMusic==0 && bb_.g_HasMusicStream==0){
		if(m_Set[5]==0){this.p_Text(m_x,m_y,"Sound : Off",0.0F,0.0F);}
		if(m_Set[5]==1){this.p_Text(m_x,m_y,"Sound : On",0.0F,0.0F);}
		// Without music only 0/1 are valid. A stored 2 or 3 falls back to 0 (Off).
		if(m_Set[5]<0 || m_Set[5]>1){m_Set[5] = 0;}
		}
		if(bb_.g_HasMusic==1 || bb_.g_HasMusicStream==1){
		if(m_Set[5]==0){this.p_Text(m_x,m_y,"Sound : Off",0.0F,0.0F);}
		if(m_Set[5]==1){this.p_Text(m_x,m_y,"Sound : SFX + Music",0.0F,0.0F);}
		if(m_Set[5]==2){this.p_Text(m_x,m_y,"Sound : SFX",0.0F,0.0F);}
		if(m_Set[5]==3){this.p_Text(m_x,m_y,"Sound : Music",0.0F,0.0F);}
		if(m_Set[5]<0 || m_Set[5]>3){m_Set[5] = 0;}
		}
		//Mouse Touch Check!-------------------------------
		if(m_a!=0 && m_Okdis==0 && m_Omdis==0){
			if(bb_.g_HasMusic==1 || bb_.g_HasMusicStream==1){
			// This cycles 0 Off, 1 SFX + Music, 2 SFX, 3 Music, then back to 0. Modes 0 and 2 stop
			// the tune. Modes 1 and 3 restart it only when m_GameMode is above 9.
			m_Set[5]=(m_Set[5]+1)%4;
			if(m_Set[5] == 2 || m_Set[5] == 0){this.p_StopTune();}
			if((m_Set[5] == 1 || m_Set[5] == 3) && m_GameMode>9){this.p_PlayTune("Origins",1);}
			}
			if(bb_.g_HasMusic==0 && bb_.g_HasMusicStream==0){
			m_Set[5]=1-m_Set[5];
			if(m_Set[5]<0 || m_Set[5]>1){m_Set[5] = 0;}
			}
			m_Okdis = 1;
			m_Omdis = 1;
			this.p_PlaySFX(99,1.0F,1.0F,0.0F);
		}

		m_o += 1;
		m_x=100;
		m_y+=40;
		this.p_SetCol(0,0,160,0.5F);
		if(m_OptionsSelect == m_o){this.p_SetCol(0,180,255,0.5F);}
		m_a=this.p_Touch(m_x-16,m_y-2,bb_.g_jscrw-(m_x-16)*2,24);
		if(m_a==1){m_OptionsSelect = m_o;}
		if(m_OptionsSelect == m_o && ( this.p_PlayKeyAll(10,1)!=0 || this.p_PlayKeyAll(11,1)!=0 || this.p_PlayKeyAll(12,1)!=0 || this.p_PlayKeyAll(13,1)!=0 || this.p_PlayKeyAll(14,1)!=0 || this.p_PlayKeyAll(15,1)!=0 )){m_a = 1;}
		this.p_SetCol(255,255,255,1);
		this.p_SetSize(2,-3717);
		//Set Wording
		if(m_Set[1]==0){this.p_Text(m_x,m_y,"Wallpaper : Crazy",0.0F,0.0F);}
		if(m_Set[1]==1){this.p_Text(m_x,m_y,"Wallpaper : Platdude",0.0F,0.0F);}
		if(m_Set[1]==2){this.p_Text(m_x,m_y,"Wallpaper : Dusty Red",0.0F,0.0F);}
		if(m_Set[1]==3){this.p_Text(m_x,m_y,"Wallpaper : Blue Stripes",0.0F,0.0F);}
		if(m_Set[1]<0 || m_Set[1]>3){m_Set[1] = 0;}
		//Mouse Touch Check!-------------------------------
		if(m_a!=0 && m_Okdis==0 && m_Omdis==0){
			m_Set[1]=(m_Set[1]+1)%4;
			
			m_Okdis = 1;
			m_Omdis = 1;
			this.p_PlaySFX(99,1.0F,1.0F,0.0F);
		}
		if(bb_.g_isOuya == 0){
			m_o+=1;
			m_x=100;
			m_y+=40;
			this.p_SetCol(0,0,160,0.5F);
			if(m_OptionsSelect == m_o){this.p_SetCol(0,180,255,0.5F);}
			m_a=this.p_Touch(m_x-16,m_y-2,bb_.g_jscrw-(m_x-16)*2,24);
			if(m_a==1){m_OptionsSelect = m_o;}
			if(m_OptionsSelect == m_o && ( this.p_PlayKeyAll(10,1)!=0 || this.p_PlayKeyAll(11,1)!=0 || this.p_PlayKeyAll(12,1)!=0 || this.p_PlayKeyAll(13,1)!=0 || this.p_PlayKeyAll(14,1)!=0 || this.p_PlayKeyAll(15,1)!=0 )){m_a = 1;}
			this.p_SetCol(255,255,255,1);
			this.p_SetSize(2,-3717);
			//Set Wording
			if(bb_.g_iCadeControls==0){this.p_Text(m_x,m_y,"iCade : Off",0.0F,0.0F);}
			if(bb_.g_iCadeControls==1){this.p_Text(m_x,m_y,"iCade : On",0.0F,0.0F);}
			//Mouse Touch Check!-------------------------------
			if(m_a!=0 && m_Omdis==0){
				bb_.g_iCadeControls=1-bb_.g_iCadeControls;
				this.p_iCade(bb_.g_iCadeControls);
				m_Okdis = 1;
				m_Omdis = 1;
				this.p_PlaySFX(99,1.0F,1.0F,0.0F);
				// After toggling iCade, all 20 m_but entries are cleared so no pressed state
				// carries across the switch.
				m_n=0;
				while(m_n<=19){
					m_but[m_n] = 0;
					m_n+=1;
				}
			}
		}
		if(m_Paused==0){
			m_o+=1;
			m_x=100;
			m_y+=50;
			this.p_SetCol(0,0,160,0.5F);
			if(m_OptionsSelect == m_o){this.p_SetCol(0,180,255,0.5F);}
			m_a=this.p_Touch(m_x-16,m_y-2,180,12*2);
			if(m_a==1){m_OptionsSelect = m_o;}
			if(m_OptionsSelect == m_o && ( this.p_PlayKeyAll(10,1)!=0 || this.p_PlayKeyAll(11,1)!=0 || this.p_PlayKeyAll(12,1)!=0 || this.p_PlayKeyAll(13,1)!=0 || this.p_PlayKeyAll(14,1)!=0 || this.p_PlayKeyAll(15,1)!=0 )){m_a = 1;}
			this.p_SetCol(255,255,255,1);
			this.p_SetSize(2,-3717);
			//Set Wording
			this.p_Text(m_x,m_y,"Credits",0.0F,0.0F);
			//Mouse Touch Check!-------------------------------
			if(m_a!=0 && m_Okdis==0 && m_Omdis==0){
				m_CreditsOn = 1;
				m_Okdis = 0;
				m_Omdis = 0;
				m_OptionsOn = 0;
			}
			
		}
		if(m_Paused==0 && bb_.g_isOuya == 1){
			m_o+=1;
			m_x=(int)(bb_.g_jscrw-264);
			// The Quit row sits at the right edge. It drops to its own row only when m_Orientation
			// is 0, otherwise it shares the Credits row.
			if(m_Orientation==0){m_y+=40;}
			this.p_SetCol(0,0,160,0.5F);
			if(m_OptionsSelect == m_o){this.p_SetCol(0,180,255,0.5F);}
			m_a=this.p_Touch(m_x-16,m_y-2,180,12*2);
			if(m_a==1){m_OptionsSelect = m_o;}
			if(m_OptionsSelect == m_o && ( this.p_PlayKeyAll(10,1)!=0 || this.p_PlayKeyAll(11,1)!=0 || this.p_PlayKeyAll(12,1)!=0 || this.p_PlayKeyAll(13,1)!=0 || this.p_PlayKeyAll(14,1)!=0 || this.p_PlayKeyAll(15,1)!=0 )){m_a = 1;}
			this.p_SetCol(255,255,255,1);
			this.p_SetSize(2,-3717);
			//Set Wording
			this.p_Text(m_x,m_y,"Quit Game",0.0F,0.0F);
			//Mouse Touch Check!-------------------------------
			if(m_a!=0 && m_Okdis==0 && m_Omdis==0){
				bb_std_lang.error("");
			}
		}
		//========
		if(m_Okdis==0 && (this.p_PlayKeyAll(15,1)!=0 || this.p_PlayKeyAll(10,1)!=0 || this.p_PlayKeyAll(11,1)!=0) && m_OptionsSelect == 0){
			m_Okdis = 1;
			m_OptionsOn = 0;
			this.p_PlaySFX(99,1.0F,1.0F,0.0F);
			this.p_Save();
		}
		if(m_Okdis==0 && (this.p_PlayKeyAll(0,1)!=0 || this.p_PlayKeyAll(3,1)!=0) && m_OptionsSelect > 0){
			m_OptionsSelect -=1;
			m_Okdis = 1;
			this.p_PlaySFX(99,1.0F,1.0F,0.0F);
		}
		// Navigation is bounded to 0..m_o. m_o counts the rows actually shown, which depends on
		// g_isOuya and m_Paused.
		if(m_Okdis==0 && (this.p_PlayKeyAll(8,1)!=0 || this.p_PlayKeyAll(5,1)!=0) && m_OptionsSelect < m_o){
			m_OptionsSelect +=1;
			m_Okdis = 1;
			this.p_PlaySFX(99,1.0F,1.0F,0.0F);
		}
		
		if(m_mdAll==0){m_Omdis=0;}
		// m_Okdis clears only once every watched key is released, so a held key acts once.
		if( this.p_PlayKeyAll(0,1)==0 && this.p_PlayKeyAll(3,1)==0 && this.p_PlayKeyAll(5,1)==0 && this.p_PlayKeyAll(8,1)==0 && this.p_PlayKeyAll(10,1)==0 && this.p_PlayKeyAll(11,1)==0 && this.p_PlayKeyAll(12,1)==0 && this.p_PlayKeyAll(13,1)==0 && this.p_PlayKeyAll(14,1)==0 && this.p_PlayKeyAll(15,1)==0  && this.p_PlayKeyAll(16,1)==0 && this.p_PlayKeyAll(17,1)==0 && this.p_PlayKeyAll(99,1)==0){m_Okdis=0;}
		
		this.p_ResetDraw();
		return 0;
	}

	public final int p_LoadSFX(int t_fs){
		// t_fs must be 0..99 to fit m_sfx. The name is zero-padded to three digits: 7 gives
		// "sfx/007.wav" and 42 gives "sfx/042.wav".
		if(t_fs<10){m_sfx[t_fs] = bb_audio.g_LoadSound("sfx/00"+String.valueOf(t_fs)+".wav");}
		if(t_fs>9 && t_fs<100){m_sfx[t_fs] = bb_audio.g_LoadSound("sfx/0"+String.valueOf(t_fs)+".wav");}
		if(t_fs>99){m_sfx[t_fs] = bb_audio.g_LoadSound("sfx/"+String.valueOf(t_fs)+".wav");}
		return 0;
	}
	public final int p_Loader(){
		//Pick the retina scale from the device size-----------------------------------------------
		m_J_Retina = 1;
		m_J_RetinaD = 1.0F;
		// The larger threshold is checked second and overrides the first. For example, 800x480
		// gives 2/0.5 and 1280x720 gives 4/0.25.
		if(bb_app.g_DeviceWidth()>630 || bb_app.g_DeviceHeight()>630){
			m_J_Retina = 2;
			m_J_RetinaD = 0.5F;
		}
		if(bb_app.g_DeviceWidth()>1230 || bb_app.g_DeviceHeight()>1230){
			m_J_Retina = 4;
			m_J_RetinaD = 0.25F;
		}//--------------------------------------------------------
		//Load one shared image or sound per step-------------------
		switch(m_J_Loader){
			case 1:
				this.p_LoadImg(97,"common/icons",32,32,16,1);
				this.p_LoadSFX(96);
				break;
			case 2:
				this.p_LoadImg(95,"common/Buttons",64,64,16,1);
				break;
			case 3:
				this.p_LoadImg(94,"common/dpad",32,32,16,1);
				break;
			case 4:
				this.p_LoadImg(93,"common/AGAWLogo",256,256,1,1);
				// The flag is never reset here, so the jingle plays only on the first pass through
				// the loader.
				if(m_FirstLoad_Jingle==0){
					this.p_PlaySFX(96,1.0F,1.0F,0.0F);
					m_FirstLoad_Jingle=1;
				}
				break;
			case 5:
				this.p_LoadImg(91,"common/Testcard_Circle",256,256,1,1);
				break;
			case 6:
				this.p_LoadFont(90,"fonts/shadow_editundo",7,10);
				break;
			case 7:
				this.p_LoadSFX(1);
				break;
			case 8:
				this.p_LoadSFX(95);
				break;
			case 9:
				this.p_LoadSFX(98);
				break;
			case 10:
				this.p_LoadSFX(99);
				break;
			case 11:
				this.p_LoadImg(99,"menu",256,256,4,1);
				break;
			case 12:
				this.p_LoadImg(98,"logo",256,128,1,1);
				break;
			case 13:
				this.p_LoadImg(96,"parts",8,8,256,1);
				break;
			case 14:
				this.p_LoadImg(80,"BadgesA",64,64,64,1);
				break;
			case 15:
				this.p_LoadImg(1,"gfx",32,32,64,1);
				break;
			case 16:
				this.p_LoadSFX(2);
				break;
			case 17:
				this.p_LoadSFX(3);
				break;
			case 18:
				this.p_LoadSFX(4);
				break;
			case 19:
				this.p_LoadSFX(5);
				break;
			case 20:
				this.p_LoadSFX(6);
				break;
			case 21:
				this.p_LoadSFX(7);
				break;
			case 22:
				this.p_LoadSFX(8);
				break;
			case 23:
				this.p_LoadSFX(9);
				break;
			default:
				// Any step past 23, or 0 or below, lands here and parks the loader at 0. Loading
				// runs only after something sets m_J_Loader to 1.
				m_J_Loader = 0;
		}
		// Each call loads one asset and advances one step.
		if(m_J_Loader>0){m_J_Loader=m_J_Loader+1;}
		this.p_WaitStart(1);
		return 0;
	}
	public final int p_Button0(int t_fi,float t_fx,float t_fy,int t_ff){
		int t_fn=0;
		this.p_DrawImg(t_fi,t_fx,t_fy,t_ff);
		// This is a centered box test against the first touch only, and it needs a touch down
		// (m_mdAll>0). The half-width is width*m_J_RetinaD*m_J_Scale_X*0.5. For example,
		// 64*0.5*1*0.5 = 16 gives a hit strictly between t_fx-16 and t_fx+16. Entries are read at
		// t_fi*3, so t_fi must stay below 100.
		return (m_tx[t_fn]>t_fx-m_imgd[t_fi*3]*m_J_RetinaD*m_J_Scale_X*.5F && m_tx[t_fn]<m_imgd[t_fi*3]*m_J_RetinaD*m_J_Scale_X*.5F+t_fx && m_ty[t_fn]>t_fy-m_imgd[t_fi*3+1]*m_J_RetinaD*m_J_Scale_Y*.5F && m_ty[t_fn]<m_imgd[t_fi*3+1]*m_J_RetinaD*m_J_Scale_Y*.5F+t_fy && m_mdAll>0)?1:0;
	}

}
