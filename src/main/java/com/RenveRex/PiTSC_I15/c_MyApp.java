package com.RenveRex.PiTSC_I15;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
	int m_J_Fullscreen=0;
	int m_FirstLoad_Jingle=0;
	int m_GameMode=0;
	int m_J_WW=0;
	int m_J_WH=0;
	c_JMPlayer m_MusicPlayer=new c_JMPlayer().m_JMPlayer_new();
	float m_J_AX_Level=0.0f;
	float m_J_AY_Level=0.0f;
	float m_J_CLS_R=.0f;
	float m_J_CLS_G=.0f;
	float m_J_CLS_B=.0f;
	float m_J_CLS_A=.0f;
	int m_J_Retina=0;
	float m_J_RetinaD=.0f;
	c_Image m_img[]=new c_Image[100];
	int m_imgd[]=new int[300];
	int m_J_Font=0;
	int m_J_Loader=0;
	int m_GameType=0;
	int m_MenuIn=0;
	int m_ToSprites=0;
	int m_Paused=0;
	int m_PausedMove=0;
	int m_PausedIn=0;
	int m_n=0;
	int m_BadgeGet[]=new int[15];
	int m_BadgeTick[]=new int[15];
	boolean m_Badge[]=new boolean[256];
	int m_but[]=new int[20];
	int m_Set[]=new int[25];
	int m_High[]=new int[150];
	int m_c=0;
	int m_v=0;
	int m_w=0;
	int m_b=0;
	int m_g=0;
	int m_h=0;
	int m_chan[]=new int[33];
	int m_lmsr=0;
	int m_fpsr=0;
	int m_fpsra=0;
	float m_scaleX=.0f;
	float m_scaleY=.0f;
	int m_r=0;
	int m_Orientation=0;
	int m_sprtup=0;
	float m_sprt[]=new float[37500];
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
	float m_J_ClipA=.0f;
	float m_J_ClipB=.0f;
	float m_J_ClipC=.0f;
	float m_J_ClipD=.0f;
	float m_J_Scale_X=.0f;
	float m_J_Scale_Y=.0f;
	float m_J_Rot=.0f;
	float m_J_R=.0f;
	float m_J_G=.0f;
	float m_J_B=.0f;
	float m_J_A=.0f;
	int m_J_Blend=0;
	float m_BarWide=.0f;
	int m_o=0;
	int m_LChan=0;
	c_Sound m_sfx[]=new c_Sound[100];
	float m_BadgesScr=.0f;
	float m_BadgesAimScr=.0f;
	int m_t=0;
	int m_s=0;
	int m_l=0;
	int m_m=0;
	int m_MenuSelect=0;
	float m_CogSpin=.0f;
	float m_MenuPush=.0f;
	float m_MenuScrollAim=.0f;
	float m_MenuAccel=.0f;
	float m_MenuScroll=.0f;
	int m_MenuOrientation=0;
	int m_y=0;
	int m_x=0;
	int m_j=0;
	int m_k=0;
	int m_d=0;
	int m_MenuFocus=0;
	int m_PrimaryController=0;
	int m_OptionsSelect=0;
	int m_u=0;
	int m_Score=0;
	int m_wr=0;
	float m_scrx=.0f;
	float m_aimx=.0f;
	float m_scry=.0f;
	float m_aimy=.0f;
	float m_ControlX=.0f;
	float m_ControlY=.0f;
	int m_mcx=0;
	int m_mcy=0;
	float m_ControlY2=.0f;
	float m_ControlX2=.0f;
	float m_grid[]=new float[100000];
	float m_plr[]=new float[512];
	int m_EndofGame=0;
	int m_bads=0;
	int m_f=0;
	float m_obj[]=new float[1100];
	int m_q=0;
	int m_MostParticles=250;
	float m_Part[]=new float[5100];
	int m_maxbads=0;
	int m_ShowScore=0;
	int m_PausedMenu=0;
	int m_Ending=0;
	int m_MostStars=100;
	float m_Star[]=new float[5100];
	int m_e=0;
	int m_CreditsIn=0;
	int m_credx=0;
	int m_credy=0;
	int m_p=0;
	int m_z=0;
	float m_credscrA=.0f;
	int m_credscrB=0;
	int m_OptionsIn=0;
	int m_Okdis=0;
	int m_Omdis=0;
	int m_DPadX=0;
	int m_DPadY=0;
	float m_DPadZ=.0f;
	float m_J_AX=.0f;
	float m_J_AY=.0f;
	float m_J_AXU=.0f;
	float m_J_AYU=.0f;
	public final c_MyApp m_MyApp_new(){
		super.m_App_new();
		return this;
	}
	public final int p_LoadImg(int t_fi,String t_file,int t_width,int t_height,int t_frames,int t_flags){
		if(m_J_Retina==2){
			t_file=t_file+"-hd";
		}
		if(m_J_Retina==4){
			t_file=t_file+"-hd2";
		}
		t_file=t_file+".png";
		this.m_img[t_fi]=null;
		// The frame size is given in asset pixels, so it is multiplied by the retina factor of 1,
		// 2 or 4.
		this.m_img[t_fi]=bb_graphics.g_LoadImage2(t_file,m_J_Retina*t_width,m_J_Retina*t_height,t_frames,t_flags);
		// Three ints per slot: frame width, frame height and frame count. The slot must be below
		// 100.
		this.m_imgd[t_fi*3]=m_J_Retina*t_width;
		this.m_imgd[t_fi*3+1]=m_J_Retina*t_height;
		this.m_imgd[t_fi*3+2]=t_frames;
		return 0;
	}
	public final int p_LoadFont(int t_fi,String t_file,int t_fw,int t_fh){
		if(m_J_Retina==2){
			t_file=t_file+"-hd";
		}
		if(m_J_Retina==4){
			t_file=t_file+"-hd2";
		}
		t_file=t_file+".png";
		// 128 glyph frames of 16x16 base pixels, one per character code. m_imgd keeps the unscaled
		// character advance instead of the frame size.
		this.m_img[t_fi]=bb_graphics.g_LoadImage2(t_file,m_J_Retina*16,m_J_Retina*16,128,1);
		this.m_imgd[t_fi*3]=t_fw;
		this.m_imgd[t_fi*3+1]=t_fh;
		this.m_imgd[t_fi*3+2]=128;
		this.m_J_Font=t_fi;
		return 0;
	}
	public final int p_Reload(){
		this.m_J_CLS_R=0.0f;
		this.m_J_CLS_G=0.0f;
		this.m_J_CLS_B=0.0f;
		this.m_J_CLS_A=1.0f;
		this.m_J_Retina=1;
		this.m_J_RetinaD=1.0f;
		// The thresholds are checked in order, so a device over 1230 ends at 4.
		if(bb_app.g_DeviceWidth()>630 || bb_app.g_DeviceHeight()>630){
			this.m_J_Retina=2;
			this.m_J_RetinaD=1.0f/(float)(this.m_J_Retina);
		}
		if(bb_app.g_DeviceWidth()>1230 || bb_app.g_DeviceHeight()>1230){
			this.m_J_Retina=4;
			this.m_J_RetinaD=1.0f/(float)(this.m_J_Retina);
		}
		p_LoadImg(93,"common/AGAWLogo",256,256,1,1);
		p_LoadFont(90,"fonts/shadow_editundo",7,10);
		this.m_J_Loader=1;
		return 0;
	}
	public final int p_Load(){
		String t_out;
		int t_sum=0;
		String[] t_bits=null;
		t_out=bb_app.g_LoadState();
		t_sum=0;
		t_bits=bb_std_lang.split(t_out,"|");
		this.m_c=0;
		if(bb_.g_DebugMode==1){
			bb_std_lang.print(t_out);
		}
		// Settings block: 25 values followed by a weighted checksum
		if(bb_std_lang.length(t_bits)>24){
			this.m_n=0;
			while(this.m_n<=24){
				this.m_Set[this.m_n]=Integer.parseInt(t_bits[this.m_n].trim());
				// m_Set[0] has weight 0, so changing it never affects the checksum.
				t_sum+=this.m_Set[this.m_n]*this.m_n;
				this.m_n+=1;
			}
			// m_c advances only past blocks that were present. Later blocks are read from wherever
			// it stops.
			this.m_c+=24+1;
			this.m_v=Integer.parseInt(t_bits[this.m_c].trim());
			this.m_c+=1;
			if(t_sum==this.m_v){
				bb_std_lang.print("Settings Loaded");
			}
			// A bad checksum resets the settings to the same defaults p_OnCreate sets, including
			// m_Set[5]=1.
			if(t_sum!=this.m_v){
				bb_std_lang.print("Settings Checksum Invalid");
				this.m_n=0;
				while(this.m_n<=24){
					this.m_Set[this.m_n]=0;
					this.m_n+=1;
				}
				this.m_Set[5]=1;
			}
			this.m_v=0;
		}
		if(this.m_Set[10]<64){
			this.m_Set[10]=64;
		}
		if(this.m_Set[11]<64){
			this.m_Set[11]=64;
		}
		// Values under 8 are raised to 10, not to 8.
		if(this.m_Set[12]<8){
			this.m_Set[12]=10;
		}
		if(this.m_Set[14]<1){
			this.m_Set[14]=64;
		}
		if(bb_.g_isOuya==1){
			bb_.g_overscan=(float)(this.m_Set[14]);
		}
		// Off that device, overscan is forced to 0 and m_Set[14] to 1. A stored overscan is
		// therefore only kept where it is used.
		if(bb_.g_isOuya==0){
			this.m_Set[14]=1;
			bb_.g_overscan=0.0f;
		}
		// Badge block: 8 words of 32 bit flags each, followed by their sum
		if(bb_std_lang.length(t_bits)>this.m_c+8){
			t_sum=0;
			this.m_w=0;
			while(this.m_w<=7){
				this.m_v=Integer.parseInt(t_bits[this.m_c+this.m_w].trim());
				this.m_b=0;
				while(this.m_b<=31){
					boolean[] badges=this.m_Badge;
					badges[this.m_b+this.m_w*32]=(this.m_v>>this.m_b&1)!=0;
					this.m_b+=1;
				}
				t_sum+=this.m_v;
				this.m_w+=1;
			}
			this.m_c+=8;
			this.m_v=Integer.parseInt(t_bits[this.m_c].trim());
			this.m_c+=1;
			if(t_sum==this.m_v){
				bb_std_lang.print("Badges Loaded");
			}
			if(t_sum!=this.m_v){
				bb_std_lang.print("Badge Checksum Invalid");
				this.m_b=0;
				while(this.m_b<=255){
					this.m_Badge[this.m_b]=false;
					this.m_b+=1;
				}
			}
		}
		// Three highscore tables of 10 value pairs, each followed by a checksum
		this.m_g=0;
		while(this.m_g<=2){
			if(bb_std_lang.length(t_bits)>this.m_c+20){
				t_sum=0;
				this.m_h=0;
				while(this.m_h<=9){
					// Each table stores 10 pairs. The first value of each pair goes to
					// m_High[g*10+h] and the second to m_High[g*10+h+30]. The checksum weights
					// must match p_Save exactly or the table is zeroed.
					this.m_High[this.m_g*10+this.m_h]=Integer.parseInt(t_bits[this.m_c+this.m_h*2].trim());
					t_sum+=this.m_High[this.m_g*10+this.m_h]*(this.m_h+4);
					this.m_High[this.m_g*10+this.m_h+30]=Integer.parseInt(t_bits[this.m_c+this.m_h*2+1].trim());
					t_sum+=this.m_High[this.m_g*10+this.m_h+30]*(this.m_g+this.m_h+3);
					this.m_h+=1;
				}
				this.m_c+=20;
				this.m_v=Integer.parseInt(t_bits[this.m_c].trim());
				this.m_c+=1;
				if(t_sum==this.m_v){
					bb_std_lang.print("Highscore "+String.valueOf(this.m_g)+" Loaded");
				}
				if(t_sum!=this.m_v){
					bb_std_lang.print("Highscore "+String.valueOf(this.m_g)+" Checksum Invalid");
					this.m_h=0;
					while(this.m_h<=9){
						this.m_High[this.m_g*10+this.m_h]=0;
						this.m_High[this.m_g*10+this.m_h+30]=0;
						this.m_h+=1;
					}
				}
			}
			this.m_g+=1;
		}
		return 0;
	}
	@Override
	public final int p_OnCreate(){
		if(bb_.g_isOuya==1){
			bb_.g_overscan=64;
		}
		this.m_J_Fullscreen=0;
		this.m_FirstLoad_Jingle=0;
		this.m_GameMode=1;
		bb_app.g_SetUpdateRate(60);
		this.m_J_WW=bb_app.g_DeviceWidth();
		this.m_J_WH=bb_app.g_DeviceHeight();
		if(bb_.g_HasMusic==1){
			this.m_MusicPlayer.p_JM_Init(32,4,3,3,4);
		}
		this.m_J_AX_Level=0.0f;
		this.m_J_AY_Level=0.0f;
		// The retina level must be set before any p_LoadImg call, because it picks the file suffix
		// and the frame size.
		p_Reload();
		this.m_GameType=2;
		this.m_MenuIn=-32;
		this.m_ToSprites=50;
		this.m_Paused=0;
		this.m_PausedMove=-1;
		this.m_PausedIn=-64;
		this.m_n=0;
		while(this.m_n<=14){
			this.m_BadgeGet[this.m_n]=0;
			this.m_BadgeTick[this.m_n]=0;
			this.m_n+=1;
		}
		this.m_n=0;
		while(this.m_n<=127){
			this.m_Badge[this.m_n]=false;
			this.m_n+=1;
		}
		this.m_n=0;
		while(this.m_n<=18){
			this.m_but[this.m_n]=0;
			this.m_n+=1;
		}
		this.m_n=0;
		while(this.m_n<=24){
			this.m_Set[this.m_n]=0;
			this.m_n+=1;
		}
		this.m_Set[5]=1;
		this.m_n=0;
		while(this.m_n<=30){
			this.m_High[this.m_n]=0;
			this.m_n+=1;
		}
		// Runs after the defaults above, so any block missing from the saved state keeps its
		// default value.
		p_Load();
		this.m_n=0;
		while(this.m_n<=32){
			this.m_chan[this.m_n]=this.m_n;
			this.m_n+=1;
		}
		return 0;
	}
	@Override
	public final int p_OnRender(){
		int t_imgid=0;
		float t_rscaleX=.0f;
		float t_rscaleY=.0f;
		float t_o2=.0f;
		if(bb_.g_HasMusic==1){
			this.m_MusicPlayer.p_JM_Alive_R();
		}
		// Skips the update when no time has passed, which avoids a division by zero. The average
		// keeps 9/10 of the old value, so 60 then 30 gives (540+30)/10 = 57.
		if(bb_app.g_Millisecs()-this.m_lmsr>0){
			this.m_fpsr=1000/(bb_app.g_Millisecs()-this.m_lmsr);
		}
		this.m_fpsra=(this.m_fpsra*9+this.m_fpsr)/10;
		this.m_lmsr=bb_app.g_Millisecs();
		bb_graphics.g_SetColor(this.m_J_CLS_R,this.m_J_CLS_G,this.m_J_CLS_B);
		bb_graphics.g_SetAlpha(this.m_J_CLS_A);
		bb_graphics.g_DrawRect(-1.0f,-1.0f,(float)(bb_app.g_DeviceWidth()+2),(float)(bb_app.g_DeviceHeight()+2));
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		bb_graphics.g_SetAlpha(1.0f);
		// A change of device size raises m_J_Loader again.
		if(this.m_J_WW!=bb_app.g_DeviceWidth() || this.m_J_WH!=bb_app.g_DeviceHeight()){
			this.m_J_Loader=1;
			this.m_J_WW=bb_app.g_DeviceWidth();
			this.m_J_WH=bb_app.g_DeviceHeight();
		}
		if(this.m_J_WW==1920 && this.m_J_WH!=1080){
		}
		this.m_scaleX=(float)(bb_app.g_DeviceWidth())-bb_.g_overscan*2.0f;
		this.m_scaleX/=bb_.g_rawscrw;
		this.m_scaleY=(float)(bb_app.g_DeviceHeight())-bb_.g_overscan*2.0f;
		this.m_scaleY/=bb_.g_rawscrh;
		t_rscaleX=(float)(bb_app.g_DeviceWidth())/bb_.g_rawscrw;
		t_rscaleY=(float)(bb_app.g_DeviceHeight())/bb_.g_rawscrh;
		this.m_r=1;
		if(bb_math.g_Abs2(this.m_scaleY-1.0f)<bb_math.g_Abs2(this.m_scaleX-1.0f)){
			this.m_r=2;
		}
		// The larger of the two scales wins on both axes, so the virtual screen fills the device
		// and can overflow on one axis. For example, raw 480x320 on 1280x720 with no overscan
		// gives 2.667 against 2.25. Both become 2.667, so m_J_jscrw is 480 and m_J_jscrh is 270.
		if(this.m_scaleX>this.m_scaleY){
			this.m_r=1;
		}
		if(this.m_scaleY>this.m_scaleX){
			this.m_r=2;
		}
		if(this.m_r==2){
			this.m_scaleX=this.m_scaleY;
			t_rscaleX=t_rscaleY;
			bb_.g_jscrw=(float)(bb_app.g_DeviceWidth())/t_rscaleX;
			bb_.g_jscrh=(float)(bb_app.g_DeviceHeight())/t_rscaleX;
		}
		if(this.m_r==1){
			this.m_scaleY=this.m_scaleX;
			bb_.g_jscrw=(float)(bb_app.g_DeviceWidth())/t_rscaleX;
			bb_.g_jscrh=(float)(bb_app.g_DeviceHeight())/t_rscaleX;
		}
		this.m_Orientation=1;
		if(bb_.g_jscrh>bb_.g_jscrw){
			this.m_Orientation=0;
		}
		// Vertical overscan offset, scaled by the device aspect ratio. On a 1920x1080 device with
		// overscan 64 it is 36.
		t_o2=bb_.g_overscan*((float)(bb_app.g_DeviceHeight())/(float)(bb_app.g_DeviceWidth()));
		// Each queued sprite takes 15 floats; the first is an image index or a shape marker
		// (-3717 rectangle, -3716 ellipse, -3715 line)
		if(this.m_sprtup>0){
			this.m_n=0;
			// Stops at the last complete 15-float record, so a partly written record at the end of
			// the queue is never drawn. The buffer holds at most 2500 records.
			while(this.m_n<=this.m_sprtup-15){
				bb_graphics.g_SetAlpha(this.m_sprt[this.m_n+7]);
				bb_graphics.g_SetColor(this.m_sprt[this.m_n+10],this.m_sprt[this.m_n+11],this.m_sprt[this.m_n+12]);
				if(this.m_sprt[this.m_n]==-3717.0f){
					bb_graphics.g_DrawRect(this.m_sprt[this.m_n+1]*this.m_scaleX+bb_.g_overscan,this.m_sprt[this.m_n+2]*this.m_scaleY+t_o2,this.m_sprt[this.m_n+4]*this.m_scaleX,this.m_sprt[this.m_n+5]*this.m_scaleY);
				}else{
					if(this.m_sprt[this.m_n]==-3716.0f){
						bb_graphics.g_DrawEllipse(this.m_sprt[this.m_n+1]*this.m_scaleX+bb_.g_overscan,this.m_sprt[this.m_n+2]*this.m_scaleY+t_o2,this.m_sprt[this.m_n+4]*this.m_scaleX,this.m_sprt[this.m_n+5]*this.m_scaleY);
					}else{
						if(this.m_sprt[this.m_n]==-3715.0f){
							// Both line endpoints are positions, so both get the offset. Rectangle
							// and ellipse sizes do not.
							bb_graphics.g_DrawLine(this.m_sprt[this.m_n+1]*this.m_scaleX+bb_.g_overscan,this.m_sprt[this.m_n+2]*this.m_scaleY+t_o2,this.m_sprt[this.m_n+4]*this.m_scaleX+bb_.g_overscan,this.m_sprt[this.m_n+5]*this.m_scaleY+t_o2);
						}else{
							// Negative indices other than the three shape markers are skipped, and
							// an image slot that was never loaded draws nothing.
							if(this.m_sprt[this.m_n]>-1.0f){
								t_imgid=(int)(this.m_sprt[this.m_n]);
								if(this.m_img[t_imgid]!=null){
									// Offsets 3 to 6 are rotation, x scale, y scale and frame. The
									// scale is multiplied by m_J_RetinaD because "-hd" and "-hd2"
									// assets are 2 or 4 times larger in pixels.
									bb_graphics.g_DrawImage2(this.m_img[t_imgid],this.m_sprt[this.m_n+1]*this.m_scaleX+bb_.g_overscan,this.m_sprt[this.m_n+2]*this.m_scaleY+t_o2,this.m_sprt[this.m_n+3],this.m_sprt[this.m_n+4]*this.m_scaleX*this.m_J_RetinaD,this.m_sprt[this.m_n+5]*this.m_scaleY*this.m_J_RetinaD,(int)(this.m_sprt[this.m_n+6]));
								}
							}
						}
					}
				}
				this.m_n+=15;
			}
		}
		bb_graphics.g_SetAlpha(0.5f);
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		return 0;
	}
	public final int p_iCade(int t_fn){
		if(t_fn==1){
			bb_input.g_EnableKeyboard();
			bb_.g_iCadeControls=1;
			// Drains pending characters so keystrokes typed before enabling are not read as input.
			do{
				this.m_a=bb_input.g_GetChar();
			}while(!(this.m_a==0));
		}
		if(t_fn==0){
			bb_input.g_DisableKeyboard();
			bb_.g_iCadeControls=0;
			this.m_n=0;
			while(this.m_n<=18){
				this.m_but[this.m_n]=0;
				this.m_n+=1;
			}
		}
		return 0;
	}
	/**
	 * Writes the same token layout, order and checksum weights that p_Load expects.
	 */
	public final int p_Save(){
		String t_out="";
		int t_sum=0;
		this.m_n=0;
		while(this.m_n<=24){
			t_out=t_out+String.valueOf(this.m_Set[this.m_n])+"|";
			t_sum+=this.m_Set[this.m_n]*this.m_n;
			this.m_n+=1;
		}
		t_out=t_out+String.valueOf(t_sum)+"|";
		t_sum=0;
		this.m_w=0;
		while(this.m_w<=7){
			this.m_v=0;
			this.m_b=0;
			while(this.m_b<=31){
				// Bit 31 sets the sign of the word, so a word can be negative. Load and save both
				// sum these words in int and wrap the same way, so the checksums still agree.
				this.m_v+=(this.m_Badge[this.m_b+this.m_w*32]?1:0)<<this.m_b;
				this.m_b+=1;
			}
			t_out=t_out+String.valueOf(this.m_v)+"|";
			t_sum+=this.m_v;
			this.m_w+=1;
		}
		t_out=t_out+String.valueOf(t_sum)+"|";
		t_sum=0;
		this.m_g=0;
		while(this.m_g<=2){
			this.m_h=0;
			while(this.m_h<=9){
				t_out=t_out+String.valueOf(this.m_High[this.m_g*10+this.m_h])+"|";
				t_sum+=this.m_High[this.m_g*10+this.m_h]*(this.m_h+4);
				t_out=t_out+String.valueOf(this.m_High[this.m_g*10+this.m_h+30])+"|";
				t_sum+=this.m_High[this.m_g*10+this.m_h+30]*(this.m_g+this.m_h+3);
				this.m_h+=1;
			}
			t_out=t_out+String.valueOf(t_sum)+"|";
			t_sum=0;
			this.m_g+=1;
		}
		if(bb_.g_DebugMode==1){
			bb_std_lang.print(t_out);
		}
		bb_app.g_SaveState(t_out);
		return 0;
	}
	@Override
	public final int p_OnSuspend(){
		p_iCade(0);
		if(this.m_GameMode<10){
			this.m_Paused=0;
			this.m_PausedMove=0;
			this.m_PausedIn=0;
		}
		// Modes above 9 are paused with the pause menu half slid in, so play does not resume
		// unseen.
		if(this.m_GameMode>9){
			this.m_Paused=1;
			this.m_PausedMove=1;
			this.m_PausedIn=(int)(bb_.g_jscrh/2.0f);
		}
		// Drops the update rate while suspended and saves state before the app may be killed.
		bb_app.g_SetUpdateRate(5);
		p_Save();
		return 0;
	}
	@Override
	public final int p_OnResume(){
		if(this.m_GameMode<10){
			this.m_Paused=0;
			this.m_PausedMove=0;
			this.m_PausedIn=0;
		}
		if(this.m_GameMode>9){
			this.m_Paused=1;
			this.m_PausedMove=1;
			this.m_PausedIn=(int)(bb_.g_jscrh/2.0f);
		}
		bb_app.g_SetUpdateRate(60);
		p_iCade(0);
		return 0;
	}
	public final int p_FullscreenFlip(){
		return 0;
	}
	public final float p_StickY(int t_fStick,int t_fController){
		float t_val=.0f;
		// A negative controller index means none, and the stick reads 0.
		if(t_fController>-1){
			t_val=bb_input.g_JoyY(t_fStick,t_fController);
		}
		return t_val;
	}
	public final float p_StickX(int t_fStick,int t_fController){
		float t_val=.0f;
		if(t_fController>-1){
			t_val=bb_input.g_JoyX(t_fStick,t_fController);
		}
		return t_val;
	}
}
