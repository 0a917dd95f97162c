/*
 * Runs a small arcade game on the engine's App callbacks. p_OnCreate picks the render scale and
 * restores saved state. Each p_OnUpdate reads keys, pads, touches and the mouse into fields, then
 * runs the screen chosen by m_GameMode, and p_OnRender scales and draws what that tick queued.
 * Screens never draw directly: they call p_CLS2D to empty the queue, then set the colour, size and
 * rotation fields that each queued entry copies. While m_J_Loader is non-zero the asset loader
 * steps once per tick in place of the screens, and settings, badges and scores persist as one
 * pipe-separated string written by p_Save and read by p_Load.
 */
package com.RenveRex.PiTSC_I15;

/**
 * The draw calls queue sprites into m_sprt, and the input queries fold keys, pads and on-screen
 * buttons in m_but into one result.
 *
 * Screens draw and advance their state each frame. Many single-letter fields are shared scratch
 * values, so a method may leave them changed for its caller.
 */
class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
	int m_J_Fullscreen=0;
	int m_FirstLoad_Jingle=0;
	int m_GameMode=0;
	int m_J_WW=0;
	int m_J_WH=0;
	c_JMPlayer m_MusicPlayer=new c_JMPlayer().m_JMPlayer_new();
	/**
	 * Accelerometer readings captured by the level button; later readings are taken relative to
	 * these.
	 */
	float m_J_AX_Level=0.0f;
	float m_J_AY_Level=0.0f;
	float m_J_CLS_R=.0f;
	float m_J_CLS_G=.0f;
	float m_J_CLS_B=.0f;
	float m_J_CLS_A=.0f;
	/**
	 * Asset scale of 1, 2 or 4, chosen from the device size by p_Reload and p_Loader; m_J_RetinaD
	 * is its reciprocal and turns loaded pixels back into virtual units.
	 */
	int m_J_Retina=0;
	float m_J_RetinaD=.0f;
	c_Image m_img[]=new c_Image[100];
	/**
	 * Three ints per image index: the two sizes in loaded pixels (already multiplied by
	 * m_J_Retina), then the frame count. Fonts store their glyph advance and line height here
	 * instead.
	 */
	int m_imgd[]=new int[300];	//per image: 0 = width, 1 = height
	int m_J_Font=0;
	int m_J_Loader=0;
	int m_GameType=0;
	/**
	 * Menu slide-in offset: -32 when a game starts, stepped up to 0 by p_Menu. Several menu
	 * positions add a multiple of it.
	 */
	int m_MenuIn=0;
	int m_ToSprites=0;
	int m_Paused=0;
	int m_PausedMove=0;
	/**
	 * Vertical position of the pause panel in virtual pixels; -64 is hidden and about half the
	 * virtual height is fully open.
	 */
	int m_PausedIn=0;
	int m_n=0;
	/**
	 * Notice slots for p_ShowBadges: which badge each one shows and how many ticks it has been on
	 * screen, with 0 meaning unused.
	 */
	int m_BadgeGet[]=new int[15];
	int m_BadgeTick[]=new int[15];
	/**
	 * Earned flags for up to 256 badges, written by p_Save as eight 32-bit words.
	 */
	boolean m_Badge[]=new boolean[256];
	/**
	 * Logical button states shared by every input source. On-screen controls write 1 for a single
	 * tick, character input writes 2 until its release character arrives, and p_PlayKey reads any
	 * non-zero value as held.
	 */
	int m_but[]=new int[20];
	/**
	 * Persisted settings. The indices used here are 1 for the wallpaper frame (0-3), 5 for the
	 * sound mode, 10 and 11 for the on-screen pad position, 12 for its size in tenths and 14 for
	 * the overscan margin.
	 */
	int m_Set[]=new int[25];
	/**
	 * Scores per game type 1-3. Entries 0-29 hold three best-first tables of ten, and entries
	 * 30-59 hold the ten most recent games per type in the same layout.
	 */
	int m_High[]=new int[150];
	/**
	 * p_Load and p_Save use m_c as the field cursor, and m_v, m_w, m_b, m_g and m_h as word, bit
	 * and table counters.
	 */
	int m_c=0;
	int m_v=0;
	int m_w=0;
	int m_b=0;
	int m_g=0;
	int m_h=0;
	/**
	 * Maps the rotating index of p_PlaySFX to an audio channel; p_OnCreate fills it with 0..32 so
	 * index and channel match.
	 */
	int m_chan[]=new int[33];
	/**
	 * Render timing: time of the previous render, the instant rate derived from it and a rolling
	 * average.
	 */
	int m_lmsr=0;
	int m_fpsr=0;
	int m_fpsra=0;
	/**
	 * Virtual-to-device scale set by p_OnRender and divided out again by p_OnUpdate for pointer
	 * input; both axes end up equal.
	 */
	float m_scaleX=.0f;
	float m_scaleY=.0f;
	int m_r=0;
	int m_Orientation=0;
	/**
	 * Number of floats queued in m_sprt, always a multiple of 15; p_CLS2D resets it to zero.
	 */
	int m_sprtup=0;
	/**
	 * Room for 2500 queued entries of 15 floats. p_DrawImg, p_Rect and p_Oval stop adding once
	 * fewer than 15 slots remain.
	 */
	float m_sprt[]=new float[37500];
	int m_a=0;
	int m_ScreenshotMode=0;
	int m_J_MusicPlaying=0;
	int m_lmsu=0;
	int m_fpsu=0;
	int m_fpsua=0;
	/**
	 * Pointer position in virtual pixels for this tick and for the last one. The difference drives
	 * dragging in the menu and the badge list.
	 */
	int m_mx=0;
	int m_mwx=0;
	int m_my=0;
	int m_mwy=0;
	/**
	 * m_md is the raw left mouse state, m_mdAll also counts any touch, and m_mdAll2 is a mouse hit
	 * this tick.
	 */
	int m_md=0;
	int m_mdAll=0;
	int m_mdAll2=0;
	/**
	 * Up to ten touches converted to virtual pixels. Released slots hold -3717, so no hit test can
	 * match them.
	 */
	int m_td[]=new int[10];
	int m_tx[]=new int[10];
	int m_ty[]=new int[10];
	/**
	 * Pointer latch. It is set once a press has been acted on, and p_OnUpdate clears it only after
	 * every pointer is released, so one press triggers one action.
	 */
	int m_mdis=0;
	int m_mdel=0;
	/**
	 * Input the player started with: 0 keyboard, 1 pad, 2 touch or mouse. p_Text uses it to pick
	 * between two sets of special glyph frames.
	 */
	int m_KeyPadMouse=0;
	/**
	 * Key latch, the keyboard and pad counterpart of m_mdis; it is cleared only on a tick where
	 * none of the logical buttons is held.
	 */
	int m_kdis=0;
	int m_CreditsOn=0;
	int m_OptionsOn=0;
	int m_BadgesOn=0;
	float m_J_ClipA=.0f;
	float m_J_ClipB=.0f;
	float m_J_ClipC=.0f;
	float m_J_ClipD=.0f;
	/**
	 * Current draw state copied into every queued entry: scale, rotation (stored negated), colour
	 * in 0-255, alpha and blend.
	 */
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
	/**
	 * Last channel index used by p_PlaySFX, cycling through 0-23.
	 */
	int m_LChan=0;
	c_Sound m_sfx[]=new c_Sound[100];
	float m_BadgesScr=.0f;
	float m_BadgesAimScr=.0f;
	int m_t=0;
	int m_s=0;
	int m_l=0;
	int m_m=0;
	int m_MenuSelect=0;
	/**
	 * Menu scroll state: m_MenuScroll eases toward m_MenuScrollAim, which drags and edge nudges
	 * move through m_MenuAccel.
	 */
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
	/**
	 * Item being scrolled to after a tap or key press; while it is non-zero the nearest-item auto
	 * selection is suspended.
	 */
	int m_MenuFocus=0;
	int m_PrimaryController=0;
	int m_OptionsSelect=0;
	int m_u=0;
	int m_Score=0;
	int m_wr=0;
	/**
	 * Camera position in world pixels and the target it eases toward each tick.
	 */
	float m_scrx=.0f;
	float m_aimx=.0f;
	float m_scry=.0f;
	float m_aimy=.0f;
	/**
	 * Analogue control in -1..1, combined from the virtual stick, the pad stick and the keys.
	 * m_ControlX2 and m_ControlY2 hold the ramped key value between ticks.
	 */
	float m_ControlX=.0f;
	float m_ControlY=.0f;
	/**
	 * Anchor of the virtual stick; m_mcx is -1 when no pointer is down.
	 */
	int m_mcx=0;
	int m_mcy=0;
	float m_ControlY2=.0f;
	float m_ControlX2=.0f;
	/**
	 * Level cells, 64 by 64, indexed y*64+x; the code shown uses only the first 4096 entries.
	 */
	float m_grid[]=new float[100000];
	/**
	 * Player values by slot: 1-2 cell, 3-4 fractional offset, 5 facing, 6 walk counter, 8 vertical
	 * speed, 9 jump window, 10 jump latch, 31-32 screen position, 50 pickups carried, 55 health,
	 * 56 hit cooldown.
	 */
	float m_plr[]=new float[512];
	int m_EndofGame=0;
	int m_bads=0;
	int m_f=0;
	/**
	 * Objects use 10 floats each at offset n*10 for slots 1-100. Slot 0 is the type (0 = free),
	 * 1-4 cell and offset, 5-6 animation or speed, 7-8 timers and counts.
	 */
	float m_obj[]=new float[1100];
	int m_q=0;
	/**
	 * Highest particle index. Loops run 0..m_MostParticles inclusive, so 250 means 251 slots of 10
	 * floats.
	 */
	int m_MostParticles=250;
	/**
	 * Particles use 10 floats each: type, position, velocity, angle, spin, life, ink and frame.
	 */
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
	/**
	 * Credit list scroll: a sub-line pixel offset and the index of the top line.
	 */
	float m_credscrA=.0f;
	int m_credscrB=0;
	int m_OptionsIn=0;
	/**
	 * The option screen's own latches, needed because p_OptionBox forces m_kdis and m_mdis on
	 * every tick.
	 */
	int m_Okdis=0;
	int m_Omdis=0;
	/**
	 * On-screen pad centre and size factor, refreshed each tick from m_Set[10..12].
	 */
	int m_DPadX=0;
	int m_DPadY=0;
	float m_DPadZ=.0f;
	/**
	 * Accelerometer reading relative to the level point, and its eased copy used for the trace.
	 */
	float m_J_AX=.0f;
	float m_J_AY=.0f;
	float m_J_AXU=.0f;
	float m_J_AYU=.0f;
	/**
	 * Runs the base class initialiser and returns this, so creation can be chained as new
	 * c_MyApp().m_MyApp_new().
	 */
	public final c_MyApp m_MyApp_new(){
		super.m_App_new();
		return this;
	}
	/**
	 * Loads an image strip, picking the -hd or -hd2 file for scale 2 or 4 and multiplying the
	 * frame size by the same factor. For example, "gfx" with 32 by 32 frames at scale 2 loads
	 * gfx-hd.png with 64 by 64 frames and records 64, 64 and the frame count in m_imgd.
	 */
	public final int p_LoadImg(int t_fi,String t_file,int t_width,int t_height,int t_frames,int t_flags){
		if(m_J_Retina==2){
			t_file=t_file+"-hd";
		}
		if(m_J_Retina==4){
			t_file=t_file+"-hd2";
		}
		t_file=t_file+".png";
		this.m_img[t_fi]=null;
		this.m_img[t_fi]=bb_graphics.g_LoadImage2(t_file,m_J_Retina*t_width,m_J_Retina*t_height,t_frames,t_flags);
		// The stored sizes stay in loaded pixels; p_Button multiplies them by m_J_RetinaD to get
		// back to virtual units.
		this.m_imgd[t_fi*3]=m_J_Retina*t_width;
		this.m_imgd[t_fi*3+1]=m_J_Retina*t_height;
		this.m_imgd[t_fi*3+2]=t_frames;
		return 0;
	}
	/**
	 * Loads a 128-frame glyph sheet of 16 by 16 cells (times m_J_Retina) and makes it the current
	 * font. Unlike p_LoadImg, it stores the given advance and line height (7 and 10 for the font
	 * used here) unscaled, because p_Text spaces glyphs in virtual units.
	 */
	public final int p_LoadFont(int t_fi,String t_file,int t_fw,int t_fh){
		if(m_J_Retina==2){
			t_file=t_file+"-hd";
		}
		if(m_J_Retina==4){
			t_file=t_file+"-hd2";
		}
		t_file=t_file+".png";
		this.m_img[t_fi]=bb_graphics.g_LoadImage2(t_file,m_J_Retina*16,m_J_Retina*16,128,1);
		this.m_imgd[t_fi*3]=t_fw;
		this.m_imgd[t_fi*3+1]=t_fh;
		this.m_imgd[t_fi*3+2]=128;
		this.m_J_Font=t_fi;
		return 0;
	}
	/**
	 * Resets the clear colour to opaque black and picks the asset scale from the device size.
	 * Above 630 on either side gives 2 and above 1230 gives 4, so a 1280 by 720 device loads the
	 * -hd2 files. The logo and font load at once, and m_J_Loader is set to 1 so p_Loader loads the
	 * rest one step per tick.
	 */
	public final int p_Reload(){
		this.m_J_CLS_R=0.0f;
		this.m_J_CLS_G=0.0f;
		this.m_J_CLS_B=0.0f;
		this.m_J_CLS_A=1.0f;
		this.m_J_Retina=1;
		this.m_J_RetinaD=1.0f;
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
	/**
	 * Parses the saved string field by field with m_c as the read cursor: 25 settings and their
	 * checksum, eight badge words and their sum, then three score tables of 20 values and a
	 * checksum each. A block is read only when enough fields remain, and a block whose checksum
	 * fails is reset rather than kept. Integer.parseInt throws NumberFormatException on a
	 * non-numeric field, and nothing here catches it.
	 */
	public final int p_Load(){
		String t_out;
		int t_sum=0;
		String[] t_bits=null;
		t_out=bb_app.g_LoadState();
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
				// Each setting is weighted by its index, so Set[1]=2 and Set[5]=1 add 2*1+1*5 = 7;
				// the value of setting 0 never affects the sum.
				t_sum+=this.m_Set[this.m_n]*this.m_n;
				this.m_n+=1;
			}
			// Skips the 25 settings so m_c points at the checksum field (index 25); after it is
			// read the cursor is 26, the first badge word.
			this.m_c+=24+1;
			this.m_v=Integer.parseInt(t_bits[this.m_c].trim());
			this.m_c+=1;
			if(t_sum==this.m_v){
				bb_std_lang.print("Settings Loaded");
			}
			if(t_sum!=this.m_v){
				bb_std_lang.print("Settings Checksum Invalid");
				this.m_n=0;
				while(this.m_n<=24){
					this.m_Set[this.m_n]=0;
					this.m_n+=1;
				}
				// After a failed check every setting is zero except the sound mode, which goes
				// back to 1 as in p_OnCreate.
				this.m_Set[5]=1;
			}
			this.m_v=0;
		}
		// These floors apply whether or not the block was read: pad position at least 64, pad size
		// 10 tenths if below 8, and overscan 64 if below 1.
		if(this.m_Set[10]<64){
			this.m_Set[10]=64;
		}
		if(this.m_Set[11]<64){
			this.m_Set[11]=64;
		}
		if(this.m_Set[12]<8){
			this.m_Set[12]=10;
		}
		if(this.m_Set[14]<1){
			this.m_Set[14]=64;
		}
		// Only when bb_.g_isOuya is 1 does the saved overscan take effect; otherwise the setting
		// is forced to 1 and the screen margin to 0.
		if(bb_.g_isOuya==1){
			bb_.g_overscan=(float)(this.m_Set[14]);
		}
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
					// Bit b of word w is badge b+w*32; bit 3 of word 1, for example, is badge 35.
					this.m_Badge[this.m_b+this.m_w*32]=(this.m_v>>this.m_b&1)!=0;
					this.m_b+=1;
				}
				// The plain sum uses int arithmetic exactly as p_Save does, so a word with bit 31
				// set (a negative value) still matches after wrap-around.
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
			// Each table needs 21 more fields: ten best/last pairs and a checksum. Best scores are
			// weighted h+4 and last scores g+h+3, so for table 0 the first pair counts 4 and 3
			// times.
			if(bb_std_lang.length(t_bits)>this.m_c+20){
				t_sum=0;
				this.m_h=0;
				while(this.m_h<=9){
					// Pairs interleave in the file: field 2h is best score h and field 2h+1 is
					// last score h, and they land 30 entries apart in m_High.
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
		p_Reload();
		this.m_GameType=2;
		// The menu starts 32 steps off screen and the pause panel starts hidden at -64.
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
		p_Load();
		this.m_n=0;
		// Identity channel map: PlaySFX index n plays on channel n.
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
		// The guard avoids a division by zero when two renders fall in the same millisecond. 16 ms
		// gives 62, and the average moves a tenth of the way each frame in integer steps.
		if(bb_app.g_Millisecs()-this.m_lmsr>0){
			this.m_fpsr=1000/(bb_app.g_Millisecs()-this.m_lmsr);
		}
		this.m_fpsra=(this.m_fpsra*9+this.m_fpsr)/10;
		this.m_lmsr=bb_app.g_Millisecs();
		bb_graphics.g_SetColor(this.m_J_CLS_R,this.m_J_CLS_G,this.m_J_CLS_B);
		bb_graphics.g_SetAlpha(this.m_J_CLS_A);
		// The rectangle overhangs the device by one pixel on each side, so no edge is left
		// uncleared.
		bb_graphics.g_DrawRect(-1.0f,-1.0f,(float)(bb_app.g_DeviceWidth()+2),(float)(bb_app.g_DeviceHeight()+2));
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		bb_graphics.g_SetAlpha(1.0f);
		// A size change sets m_J_Loader to 1, which makes p_OnUpdate run p_Loader again and reload
		// every asset at the scale for the new size.
		if(this.m_J_WW!=bb_app.g_DeviceWidth() || this.m_J_WH!=bb_app.g_DeviceHeight()){
			this.m_J_Loader=1;
			this.m_J_WW=bb_app.g_DeviceWidth();
			this.m_J_WH=bb_app.g_DeviceHeight();
		}
		if(this.m_J_WW==1920 && this.m_J_WH!=1080){
		}
		// Scale per axis is the usable device size (minus overscan on both sides) divided by the
		// design size bb_.g_rawscrw by bb_.g_rawscrh.
		this.m_scaleX=(float)(bb_app.g_DeviceWidth())-bb_.g_overscan*2.0f;
		this.m_scaleX/=bb_.g_rawscrw;
		this.m_scaleY=(float)(bb_app.g_DeviceHeight())-bb_.g_overscan*2.0f;
		this.m_scaleY/=bb_.g_rawscrh;
		t_rscaleX=(float)(bb_app.g_DeviceWidth())/bb_.g_rawscrw;
		t_rscaleY=(float)(bb_app.g_DeviceHeight())/bb_.g_rawscrh;
		this.m_r=1;
		// When both scales are equal, this closeness-to-1 test decides which branch runs, with the
		// same result either way.
		if(bb_math.g_Abs2(this.m_scaleY-1.0f)<bb_math.g_Abs2(this.m_scaleX-1.0f)){
			this.m_r=2;
		}
		// The axis with the larger scale wins, so the picture fills the screen and the virtual
		// size shrinks on the other axis. With a 480 by 320 design on a 960 by 720 device and no
		// overscan, Y wins at 2.25: the virtual height stays 320 and the virtual width becomes
		// 960/2.25, about 427.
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
		// m_Orientation is 1 for landscape or square and 0 when the virtual height exceeds the
		// width; menus and the pause panel change layout on it.
		this.m_Orientation=1;
		if(bb_.g_jscrh>bb_.g_jscrw){
			this.m_Orientation=0;
		}
		// Overscan is applied as is horizontally and scaled by the aspect ratio vertically.
		// p_OnUpdate subtracts the same t_scan from pointer Y, so the two must stay in step.
		t_o2=bb_.g_overscan*((float)(bb_app.g_DeviceHeight())/(float)(bb_app.g_DeviceWidth()));
		// Each queued sprite takes 15 floats; the first is an image index or a shape marker
		// (-3717 rectangle, -3716 ellipse, -3715 line)
		if(this.m_sprtup>0){
			this.m_n=0;
			while(this.m_n<=this.m_sprtup-15){
				bb_graphics.g_SetAlpha(this.m_sprt[this.m_n+7]);
				bb_graphics.g_SetColor(this.m_sprt[this.m_n+10],this.m_sprt[this.m_n+11],this.m_sprt[this.m_n+12]);
				if(this.m_sprt[this.m_n]==-3717.0f){
					// Shapes use the same scale-and-offset mapping as images. Rectangles and
					// ellipses take their size from slots 4 and 5 and are drawn without the
					// rotation in slot 3.
					bb_graphics.g_DrawRect(this.m_sprt[this.m_n+1]*this.m_scaleX+bb_.g_overscan,this.m_sprt[this.m_n+2]*this.m_scaleY+t_o2,this.m_sprt[this.m_n+4]*this.m_scaleX,this.m_sprt[this.m_n+5]*this.m_scaleY);
				}else{
					if(this.m_sprt[this.m_n]==-3716.0f){
						bb_graphics.g_DrawEllipse(this.m_sprt[this.m_n+1]*this.m_scaleX+bb_.g_overscan,this.m_sprt[this.m_n+2]*this.m_scaleY+t_o2,this.m_sprt[this.m_n+4]*this.m_scaleX,this.m_sprt[this.m_n+5]*this.m_scaleY);
					}else{
						if(this.m_sprt[this.m_n]==-3715.0f){
							// For a line, slots 4 and 5 are the second end point, so both ends get
							// the overscan offset.
							bb_graphics.g_DrawLine(this.m_sprt[this.m_n+1]*this.m_scaleX+bb_.g_overscan,this.m_sprt[this.m_n+2]*this.m_scaleY+t_o2,this.m_sprt[this.m_n+4]*this.m_scaleX+bb_.g_overscan,this.m_sprt[this.m_n+5]*this.m_scaleY+t_o2);
						}else{
							// Negative markers other than the three shapes draw nothing. An index
							// whose image is not loaded yet is skipped, which matters while
							// p_Loader is still stepping.
							if(this.m_sprt[this.m_n]>-1.0f){
								t_imgid=(int)(this.m_sprt[this.m_n]);
								if(this.m_img[t_imgid]!=null){
									// Image scale is multiplied by m_J_RetinaD, so an -hd image at
									// twice the pixel size draws at the same virtual size as the
									// base one.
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
	/**
	 * Switches character controller mode. 1 enables the keyboard and drains pending characters so
	 * old keystrokes are not read as presses; 0 disables it and clears button states 0-18 so
	 * nothing stays held.
	 */
	public final int p_iCade(int t_fn){
		if(t_fn==1){
			bb_input.g_EnableKeyboard();
			bb_.g_iCadeControls=1;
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
	 * Writes the exact layout p_Load reads: 25 settings and their index-weighted sum, eight badge
	 * words and their sum, then per game type ten best/last pairs followed by that table's
	 * weighted sum. Every field is followed by '|'. Any change to the order or weights must be
	 * made in both methods, or the block fails its checksum on the next start.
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
				// Adds 1<<b for each earned flag. Bit 31 makes the word negative, and
				// String.valueOf and Integer.parseInt round-trip it unchanged.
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
		if(this.m_GameMode>9){
			this.m_Paused=1;
			this.m_PausedMove=1;
			this.m_PausedIn=(int)(bb_.g_jscrh/2.0f);
		}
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
	/**
	 * Axis value of the given stick. Controller -1 stands for keyboard only and always reads 0.
	 */
	public final float p_StickY(int t_fStick,int t_fController){
		float t_val=.0f;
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
	/**
	 * Answers whether logical button t_fn is held on one input: a controller 0-3, or -1 for
	 * keyboard only. Each button ORs key codes, pad buttons, the left stick past 0.4 when
	 * t_fAllowStick is 1, and the m_but entry of the same number. 0 and 8 follow negative and
	 * positive stick Y, 3 and 5 negative and positive X; 10-15 are action buttons, 98 and 99 back
	 * buttons. Ids without a branch, such as 16 and 17, give 0.
	 */
	public final int p_PlayKey(int t_fn,int t_fAllowStick,int t_fController){
		int t_fout=0;
		if(t_fController>-1){
			// With character mode off, letter keys count alongside the others. When it is on (the
			// next block), they are left out because typed letters arrive as m_but states instead.
			if(bb_.g_iCadeControls==0){
				if(t_fn==0){
					if(bb_input.g_KeyDown(38)!=0 || bb_input.g_KeyDown(87)!=0 || bb_input.g_JoyDown(9,t_fController)!=0 || p_StickY(0,t_fController)<-0.4f && t_fAllowStick==1 || m_but[0]!=0){
						t_fout=1;
					}
				}else if(t_fn==3){
					if(bb_input.g_KeyDown(37)!=0 || bb_input.g_KeyDown(65)!=0 || bb_input.g_JoyDown(8,t_fController)!=0 || p_StickX(0,t_fController)<-0.4f && t_fAllowStick==1 || m_but[3]!=0){
						t_fout=1;
					}
				}else if(t_fn==5){
					if(bb_input.g_KeyDown(39)!=0 || bb_input.g_KeyDown(68)!=0 || bb_input.g_JoyDown(10,t_fController)!=0 || p_StickX(0,t_fController)>0.4f && t_fAllowStick==1 || m_but[5]!=0){
						t_fout=1;
					}
				}else if(t_fn==8){
					if(bb_input.g_KeyDown(40)!=0 || bb_input.g_KeyDown(83)!=0 || bb_input.g_JoyDown(11,t_fController)!=0 || p_StickY(0,t_fController)>0.4f && t_fAllowStick==1 || m_but[8]!=0){
						t_fout=1;
					}
				}else if(t_fn==10){
					if(bb_input.g_KeyDown(90)!=0 || bb_input.g_KeyDown(74)!=0 || bb_input.g_KeyDown(32)!=0 || bb_input.g_KeyDown(13)!=0 || bb_input.g_JoyDown(0,t_fController)!=0 || m_but[10]!=0){
						t_fout=1;
					}
				}else if(t_fn==11){
					if(bb_input.g_KeyDown(88)!=0 || bb_input.g_KeyDown(75)!=0 || bb_input.g_KeyDown(17)!=0 || bb_input.g_JoyDown(1,t_fController)!=0 || m_but[11]!=0){
						t_fout=1;
					}
				}else if(t_fn==12){
					if(bb_input.g_KeyDown(67)!=0 || bb_input.g_KeyDown(76)!=0 || bb_input.g_KeyDown(16)!=0 || bb_input.g_JoyDown(2,t_fController)!=0 || m_but[12]!=0){
						t_fout=1;
					}
				}else if(t_fn==13){
					if(bb_input.g_KeyDown(86)!=0 || bb_input.g_KeyDown(73)!=0 || bb_input.g_JoyDown(3,t_fController)!=0 || m_but[13]!=0){
						t_fout=1;
					}
				}else if(t_fn==14){
					if(bb_input.g_KeyDown(66)!=0 || bb_input.g_KeyDown(85)!=0 || bb_input.g_JoyDown(4,t_fController)!=0 || m_but[14]!=0){
						t_fout=1;
					}
				}else if(t_fn==15){
					if(bb_input.g_KeyDown(78)!=0 || bb_input.g_KeyDown(79)!=0 || bb_input.g_JoyDown(5,t_fController)!=0 || m_but[15]!=0){
						t_fout=1;
					}
				}else if(t_fn==98){
					if(bb_.g_isOuya==0){
						if(bb_input.g_KeyDown(27)!=0 || bb_input.g_KeyDown(192)!=0 || bb_input.g_KeyDown(46)!=0 || bb_input.g_KeyDown(8)!=0 || bb_input.g_JoyDown(6,t_fController)!=0 || bb_input.g_JoyDown(7,t_fController)!=0 || bb_input.g_JoyDown(14,t_fController)!=0 || m_but[16]!=0 || m_but[17]!=0 || m_but[19]!=0){
							t_fout=1;
						}
					}else if(bb_.g_isOuya==1){
						if(bb_input.g_KeyDown(27)!=0 || m_but[19]!=0 || bb_input.g_JoyDown(6,t_fController)!=0){
							t_fout=1;
						}
					}
				}else if(t_fn==99){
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
				if(t_fn==0){
					if(bb_input.g_KeyDown(38)!=0 || bb_input.g_JoyDown(9,t_fController)!=0 || m_but[0]!=0){
						t_fout=1;
					}
				}else if(t_fn==3){
					if(bb_input.g_KeyDown(37)!=0 || bb_input.g_JoyDown(8,t_fController)!=0 || m_but[3]!=0){
						t_fout=1;
					}
				}else if(t_fn==5){
					if(bb_input.g_KeyDown(39)!=0 || bb_input.g_JoyDown(10,t_fController)!=0 || m_but[5]!=0){
						t_fout=1;
					}
				}else if(t_fn==8){
					if(bb_input.g_KeyDown(40)!=0 || bb_input.g_JoyDown(11,t_fController)!=0 || m_but[8]!=0){
						t_fout=1;
					}
				}else if(t_fn==10){
					if(bb_input.g_KeyDown(32)!=0 || bb_input.g_KeyDown(13)!=0 || bb_input.g_JoyDown(0,t_fController)!=0 || m_but[10]!=0){
						t_fout=1;
					}
				}else if(t_fn==11){
					if(bb_input.g_KeyDown(17)!=0 || bb_input.g_JoyDown(1,t_fController)!=0 || m_but[11]!=0){
						t_fout=1;
					}
				}else if(t_fn==12){
					if(bb_input.g_KeyDown(16)!=0 || bb_input.g_JoyDown(2,t_fController)!=0 || m_but[12]!=0){
						t_fout=1;
					}
				}else if(t_fn==13){
					if(bb_input.g_JoyDown(3,t_fController)!=0 || m_but[13]!=0){
						t_fout=1;
					}
				}else if(t_fn==14){
					if(bb_input.g_JoyDown(4,t_fController)!=0 || m_but[14]!=0){
						t_fout=1;
					}
				}else if(t_fn==15){
					if(bb_input.g_JoyDown(5,t_fController)!=0 || m_but[15]!=0){
						t_fout=1;
					}
				}else if(t_fn==99){
					if(bb_input.g_KeyDown(27)!=0 || bb_input.g_KeyDown(46)!=0 || bb_input.g_KeyDown(8)!=0 || bb_input.g_JoyDown(7,t_fController)!=0 || bb_input.g_JoyDown(6,t_fController)!=0 || bb_input.g_JoyDown(14,t_fController)!=0 || m_but[16]!=0 || m_but[17]!=0 || m_but[19]!=0){
						t_fout=1;
					}
				}
			}
		}
		// Keyboard-only queries skip every pad check.
		if(t_fController==-1){
			if(bb_.g_iCadeControls==0){
				if(t_fn==0){
					if(bb_input.g_KeyDown(38)!=0 || bb_input.g_KeyDown(87)!=0 || m_but[0]!=0){
						t_fout=1;
					}
				}else if(t_fn==3){
					if(bb_input.g_KeyDown(37)!=0 || bb_input.g_KeyDown(65)!=0 || m_but[3]!=0){
						t_fout=1;
					}
				}else if(t_fn==5){
					if(bb_input.g_KeyDown(39)!=0 || bb_input.g_KeyDown(68)!=0 || m_but[5]!=0){
						t_fout=1;
					}
				}else if(t_fn==8){
					if(bb_input.g_KeyDown(40)!=0 || bb_input.g_KeyDown(83)!=0 || m_but[8]!=0){
						t_fout=1;
					}
				}else if(t_fn==10){
					if(bb_input.g_KeyDown(90)!=0 || bb_input.g_KeyDown(74)!=0 || bb_input.g_KeyDown(32)!=0 || bb_input.g_KeyDown(13)!=0 || m_but[10]!=0){
						t_fout=1;
					}
				}else if(t_fn==11){
					if(bb_input.g_KeyDown(88)!=0 || bb_input.g_KeyDown(75)!=0 || bb_input.g_KeyDown(17)!=0 || m_but[11]!=0){
						t_fout=1;
					}
				}else if(t_fn==12){
					if(bb_input.g_KeyDown(67)!=0 || bb_input.g_KeyDown(76)!=0 || bb_input.g_KeyDown(16)!=0 || m_but[12]!=0){
						t_fout=1;
					}
				}else if(t_fn==13){
					if(bb_input.g_KeyDown(86)!=0 || bb_input.g_KeyDown(73)!=0 || m_but[13]!=0){
						t_fout=1;
					}
				}else if(t_fn==14){
					if(bb_input.g_KeyDown(66)!=0 || bb_input.g_KeyDown(85)!=0 || m_but[14]!=0){
						t_fout=1;
					}
				}else if(t_fn==15){
					if(bb_input.g_KeyDown(78)!=0 || bb_input.g_KeyDown(79)!=0 || m_but[15]!=0){
						t_fout=1;
					}
				}else if(t_fn==99){
					if(bb_.g_isOuya==0){
						if(bb_input.g_KeyDown(27)!=0 || bb_input.g_KeyDown(192)!=0 || bb_input.g_KeyDown(46)!=0 || bb_input.g_KeyDown(8)!=0 || m_but[16]!=0 || m_but[17]!=0 || m_but[19]!=0){
							t_fout=1;
						}
					}else if(bb_.g_isOuya==1){
						// Here the result is the raw m_but value, so it can be 2 when character
						// input set it; callers only test for non-zero.
						t_fout=m_but[19];
					}
				}
			}
			if(bb_.g_iCadeControls==1){
				if(t_fn==0){
					if(bb_input.g_KeyDown(38)!=0 || m_but[0]!=0){
						t_fout=1;
					}
				}else if(t_fn==3){
					if(bb_input.g_KeyDown(37)!=0 || m_but[3]!=0){
						t_fout=1;
					}
				}else if(t_fn==5){
					if(bb_input.g_KeyDown(39)!=0 || m_but[5]!=0){
						t_fout=1;
					}
				}else if(t_fn==8){
					if(bb_input.g_KeyDown(40)!=0 || m_but[8]!=0){
						t_fout=1;
					}
				}else if(t_fn==10){
					if(bb_input.g_KeyDown(32)!=0 || bb_input.g_KeyDown(13)!=0 || m_but[10]!=0){
						t_fout=1;
					}
				}else if(t_fn==11){
					if(bb_input.g_KeyDown(17)!=0 || m_but[11]!=0){
						t_fout=1;
					}
				}else if(t_fn==12){
					if(bb_input.g_KeyDown(16)!=0 || m_but[12]!=0){
						t_fout=1;
					}
				}else if(t_fn==13){
					t_fout=m_but[13];
				}else if(t_fn==14){
					t_fout=m_but[14];
				}else if(t_fn==15){
					t_fout=m_but[15];
				}else if(t_fn==99){
					if(bb_input.g_KeyDown(27)!=0 || bb_input.g_KeyDown(46)!=0 || bb_input.g_KeyDown(8)!=0 || m_but[16]!=0 || m_but[17]!=0 || m_but[19]!=0){
						t_fout=1;
					}
				}
			}
		}
		return t_fout;
	}
	/**
	 * Sums p_PlayKey over controllers 0-3. Keys and m_but are checked for every controller, so one
	 * held key returns 4 while a button on one pad returns 1; callers only compare against 0. A
	 * separate keyboard-only query is not needed because each controller query already includes
	 * the keys.
	 */
	public final int p_PlayKeyAll(int t_fn,int t_fAllowStick){
		int t_fstick=0;
		int t_fout=0;
		do{
			t_fout=t_fout+p_PlayKey(t_fn,t_fAllowStick,t_fstick);
			t_fstick=t_fstick+1;
		}while(!(t_fstick>3));
		return t_fout;
	}
	/**
	 * Puts the draw state back to unscaled, unrotated, opaque white with blend 1. Screens call it
	 * between groups so their settings do not leak into the next queued entry.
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
	/**
	 * Starts a fresh frame: the clip covers the whole virtual screen, and the clear colour changes
	 * only when red is above -3717. The queue is emptied, so anything queued earlier in the same
	 * tick is lost. A screen must call it before drawing, and overlays drawn after a screen must
	 * not.
	 */
	public final int p_CLS2D(float t_fr,float t_fg,float t_fb,float t_fa){
		m_J_ClipA=0.0f;
		m_J_ClipB=0.0f;
		m_J_ClipC=bb_.g_jscrw;
		m_J_ClipD=bb_.g_jscrh;
		if(t_fr>-3717.0f){
			m_J_CLS_R=t_fr;
			m_J_CLS_G=t_fg;
			m_J_CLS_B=t_fb;
			m_J_CLS_A=t_fa;
		}
		p_ResetDraw();
		m_sprtup=0;
		return 0;
	}
	/**
	 * Sets the scale for the following entries. Passing -3717 (or anything below it) as Y makes Y
	 * equal X, which is how most callers get a uniform scale.
	 */
	public final int p_SetSize(float t_fx,float t_fy){
		m_J_Scale_X=t_fx;
		m_J_Scale_Y=t_fx;
		if(t_fy>-3717.0f){
			m_J_Scale_Y=t_fy;
		}
		return 0;
	}
	/**
	 * Appends an image entry holding the index, position, frame and a copy of the current draw
	 * state, so later changes to scale or colour do not affect entries already queued. The check
	 * against 37485 stops at 2500 entries and silently drops any more.
	 */
	public final int p_DrawImg(int t_fi,float t_fx,float t_fy,float t_ff){
		if(m_sprtup<37485){
			m_sprt[m_sprtup]=(float)(t_fi);
			m_sprt[m_sprtup+1]=t_fx;
			m_sprt[m_sprtup+2]=t_fy;
			// Entry slots: 0 image or shape, 1-2 position, 3 rotation, 4-5 scale or size, 6 frame,
			// 7 alpha, 10-12 colour, 13 blend.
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
	/**
	 * Colour components use the 0-255 range. Alpha is kept when -3717 is passed, which is how the
	 * credit screen recolours tiles without undoing its fade.
	 */
	public final int p_SetCol(float t_fr,float t_fg,float t_fb,float t_fa){
		m_J_R=t_fr;
		m_J_G=t_fg;
		m_J_B=t_fb;
		if(t_fa>-3717.0f){
			m_J_A=t_fa;
		}
		return 0;
	}
	/**
	 * Queues a rectangle from its top-left corner in virtual units. Width and height go where
	 * images keep their scale, so the current size setting does not apply.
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
	/**
	 * Queues the image and reports whether any of the ten touch points lies inside its box while a
	 * press is held. The box is centred on the position, with half sizes of stored pixels times
	 * m_J_RetinaD times scale times 0.5. A 32 pixel icon loaded at scale 2 is stored as 64,
	 * becomes 32 virtual, and at size 2 accepts points within 32 of the centre. The result is also
	 * left in m_o.
	 */
	public final int p_Button(int t_fi,float t_fx,float t_fy,int t_ff){
		p_DrawImg(t_fi,t_fx,t_fy,t_ff);
		m_o=0;
		int t_fn=0;
		do{
			if(m_tx[t_fn]>t_fx-(float)(m_imgd[t_fi*3])*m_J_RetinaD*m_J_Scale_X*0.5f && m_tx[t_fn]<(float)(m_imgd[t_fi*3])*m_J_RetinaD*m_J_Scale_X*0.5f+t_fx && m_ty[t_fn]>t_fy-(float)(m_imgd[t_fi*3+1])*m_J_RetinaD*m_J_Scale_Y*0.5f && m_ty[t_fn]<(float)(m_imgd[t_fi*3+1])*m_J_RetinaD*m_J_Scale_Y*0.5f+t_fy && m_mdAll>0){
				m_o=1;
			}
			t_fn=t_fn+1;
		}while(!(t_fn>9));
		return m_o;
	}
	/**
	 * Plays only in sound modes 1 (effects and music) and 2 (effects only). Each call takes the
	 * next of 24 channels in turn and stops whatever was still playing there, so at most 24
	 * effects overlap and the 25th cuts the oldest. Pitch, volume and pan are set after playback
	 * starts.
	 */
	public final int p_PlaySFX(int t_fs,float t_fpitch,float t_fvol,float t_fpan){
		if(m_Set[5]==1 || m_Set[5]==2){
			// From 23 the index wraps to 0; the two range checks keep it within the 33-entry
			// channel map.
			m_LChan=(m_LChan+1) % 24;
			if(m_LChan<0){
				m_LChan=0;
			}
			if(m_LChan>31){
				m_LChan=0;
			}
			bb_audio.g_StopChannel(m_chan[m_LChan]);
			bb_audio.g_PlaySound(m_sfx[t_fs],m_chan[m_LChan],0);
			bb_audio.g_SetChannelRate(m_chan[m_LChan],t_fpitch);
			bb_audio.g_SetChannelVolume(m_chan[m_LChan],t_fvol);
			bb_audio.g_SetChannelPan(m_chan[m_LChan],t_fpan);
		}
		return 0;
	}
	/**
	 * Queues one font frame per character, at character code minus 32. Each glyph advances along
	 * the rotated baseline by the font's advance plus a per-glyph adjust, all times the current
	 * scale. The text gets a leading space, which is frame 0: it is not drawn but still advances
	 * and counts in the width.
	 */
	public final int p_Text(float x,float y,String given,float alignment,float spacing){
		String text=" "+given;
		int width=0;
		// The width pass covers the first text.length()-1 characters: the padding space and all
		// but the final given character. For "AB" at size 2 with the 7 pixel advance it counts the
		// space and A, 14 + 14 = 28.
		int length=text.length()-2;
		int i=0;
		int glyph=0;
		float adjust=0;
		// measure the total width of the text
		while(i<=length){
			glyph=text.charAt(i)-32;
			adjust=0;
			// A prefix character of code 172 stands for two characters; the width pass skips the
			// one after it and counts the pair once with adjust 2.
			if(glyph==140){
				i=i+1;
				adjust=2;
			}
			if(glyph==77 || glyph==87){
				adjust=2;
			}
			if(glyph==45 || glyph==55){
				adjust=1;
			}
			if(glyph==70 || glyph==73 || glyph==76){
				adjust=-3;
			}
			if(glyph==83 || glyph==74 || glyph==75 || glyph==82 || glyph==84 || glyph==78 || glyph==90){
				adjust=-1;
			}
			// The width is truncated to an int after every glyph, so fractional scales lose up to
			// one pixel per character.
			width=(int)(((float)(width)+(((float)(m_imgd[m_J_Font*3])+adjust)*m_J_Scale_X)));
			i=i+1;
		}
		// Alignment shifts the start back along the baseline by alignment/2 widths: with no
		// rotation, 1 moves it left by width/2 to centre the text and 0 leaves it at x. Spacing
		// shifts it by (spacing-1)/2 line heights, so 1 keeps y and 0 moves it down half a line.
		float vOffset=spacing-1.0f;
		float xx=x+(float)(Math.sin(((-m_J_Rot-90.0f))*bb_std_lang.D2R))*(float)(width)*(alignment/2.0f);
		float yy=y-(float)(Math.cos(((-m_J_Rot-90.0f))*bb_std_lang.D2R))*(float)(width)*(alignment/2.0f);
		xx=xx+(float)(Math.sin((-m_J_Rot)*bb_std_lang.D2R))*((float)(m_imgd[m_J_Font*3+1])*m_J_Scale_Y)*(vOffset/2.0f);
		yy=yy-(float)(Math.cos((-m_J_Rot)*bb_std_lang.D2R))*((float)(m_imgd[m_J_Font*3+1])*m_J_Scale_Y)*(vOffset/2.0f);
		float textX=xx;
		float textY=yy;
		int line=0;
		// The draw pass runs over every character, including the last.
		length=text.length()-1;
		i=0;
		adjust=0;
		while(i<=length){
			glyph=text.charAt(i)-32;
			adjust=0;
			// a 140 prefix maps the following character to a special glyph
			if(glyph==140){
				i=i+1;
				adjust=4;
				// After the prefix, the next character's own code (not code minus 32) picks a
				// special frame: 'J' (74) maps to 96, 'K' (75) to 97 and so on. Frames 100 and 101
				// use adjust 6.
				glyph=text.charAt(i);
				if(glyph==74){
					glyph=96;
				}else if(glyph==75){
					glyph=97;
				}else if(glyph==76){
					glyph=98;
				}else if(glyph==73){
					glyph=99;
				}else if(glyph==85){
					glyph=100;
					adjust=6;
				}else if(glyph==79){
					glyph=101;
					adjust=6;
				}else if(glyph==81){
					glyph=102;
				}else if(glyph==69){
					glyph=103;
				}else if(glyph==70){
					glyph=104;
				}else if(glyph==87){
					glyph=105;
				}else if(glyph==83){
					glyph=106;
				}else if(glyph==65){
					glyph=107;
				}else if(glyph==68){
					glyph=108;
				}
				// With keyboard input (m_KeyPadMouse 0) the special frames move 16 further on, so
				// one string shows a different frame set per input type; 'K' becomes frame 113.
				if(m_KeyPadMouse==0){
					glyph=glyph+16;
				}
			}
			if(glyph==77 || glyph==87){
				adjust=2;
			}
			if(glyph==45 || glyph==55){
				adjust=1;
			}
			if(glyph==70 || glyph==73 || glyph==76){
				adjust=-3;
			}
			if(glyph==83 || glyph==74 || glyph==75 || glyph==82 || glyph==84 || glyph==78 || glyph==90){
				adjust=-1;
			}
			// a literal "\n" starts a new line
			if(text.charAt(i)==92 && i<length && text.charAt(i+1)==110){
				i=i+1;
				// A glyph of -32 suppresses both the draw and the advance for the 'n'. The
				// position restarts from the line start, moved down by line times the line height
				// plus adjust.
				glyph=-32;
				line=line+1;
				xx=textX+(float)(Math.sin(((-m_J_Rot+180.0f))*bb_std_lang.D2R))*(((float)(m_imgd[m_J_Font*3+1])+adjust)*m_J_Scale_Y*(float)(line));
				yy=textY-(float)(Math.cos(((-m_J_Rot+180.0f))*bb_std_lang.D2R))*(((float)(m_imgd[m_J_Font*3+1])+adjust)*m_J_Scale_Y*(float)(line));
			}
			// Only frames 1-127 are drawn, so the padding space and codes outside the sheet are
			// skipped but still advance.
			if(glyph>0 && glyph<128){
				p_DrawImg(m_J_Font,xx,yy,glyph);
			}
			if(glyph>-32){
				xx=xx+(float)(Math.sin(((-m_J_Rot+90.0f))*bb_std_lang.D2R))*(((float)(m_imgd[m_J_Font*3])+adjust)*m_J_Scale_X);
				yy=yy-(float)(Math.cos(((-m_J_Rot+90.0f))*bb_std_lang.D2R))*(((float)(m_imgd[m_J_Font*3])+adjust)*m_J_Scale_X);
			}
			i=i+1;
		}
		return 0;
	}
	/**
	 * Right-aligns num in a field of pad characters by prefixing pad+1 copies of chr and keeping
	 * the last pad characters. p_rstr(42, 8, "0") builds "000000000" + "42" and returns
	 * "00000042"; a longer number keeps only its last pad digits. It overwrites m_n as its loop
	 * counter.
	 */
	public final String p_rstr(int num,int pad,String chr){
		String out=chr;
		m_n=1;
		while(m_n<=pad){
			out=out+chr;
			m_n++;
		}
		out=out+String.valueOf(num);
		return bb_std_lang.slice(out,-pad);
	}
	/**
	 * Stores the angle negated; p_Text and the renderer both work from this stored value.
	 */
	public final int p_SetRot(float rot){
		m_J_Rot=-rot;
		return 0;
	}
	public final int p_Alpha(float a){
		m_J_A=a;
		return 0;
	}
    /**
     * Main menu screen. It clears to dark blue, slides in the wallpaper and logo with m_MenuIn,
     * lists the best and last scores of the highlighted type, and lays out a scrolling strip of
     * items m_g apart. Items run from t_MenuExit to 4: 0 is the quit icon (bb_.g_isOuya only), 1-3
     * start game types 1-3, and 4 opens options. Starting a game sets m_GameMode 11, so p_LoadGame
     * runs next tick.
     */
    public final int p_Menu(){
        p_CLS2D(0.0f,0.0f,80.0f,1.0f);
        // m_MenuIn is an int, so adding 0.25 truncates toward zero: -32 becomes -31. That is one
        // step per tick, reaching 0 after 32 ticks.
        if((m_MenuIn)<0){
            m_MenuIn+=0.25f;
        }
        int t_MenuExit=1;
        if(bb_.g_isOuya==1){
            t_MenuExit=0;
        }
        m_BarWide=140.0f;
        // Outside bb_.g_isOuya, a back press here calls bb_std_lang.error. With it, back opens the
        // quit confirmation (mode 4) and sets both latches so the same press is not reused there.
        if(m_kdis==0 && m_mdis==0 && p_PlayKeyAll(99,1)!=0 && bb_.g_isOuya==0){
            bb_std_lang.error("");
        }
        if(m_kdis==0 && m_mdis==0 && (p_PlayKeyAll(98,1)!=0 || bb_input.g_KeyDown(27)!=0) && bb_.g_isOuya==1){
            m_GameMode=4;
            m_kdis=1;
            m_mdis=1;
        }
        p_ResetDraw();
        p_SetSize(3.0f,-3717.0f);
        // An out-of-range wallpaper setting falls back to frame 0 before it is used as a frame
        // number.
        if(m_Set[1]<0 || m_Set[1]>3){
            m_Set[1]=0;
        }
        p_DrawImg(99,bb_.g_jscrw/2.0f,bb_.g_jscrh/2.0f+(float)m_MenuIn*16.0f,(float)(m_Set[1]));
        p_SetSize(1.5f,-3717.0f);
        p_DrawImg(98,bb_.g_jscrw*0.4f,(float)m_MenuIn*12.0f+116.0f,0.0f);
        p_SetCol(0.0f,0.0f,0.0f,0.4f);
        p_Rect(bb_.g_jscrw-m_BarWide-(float)m_MenuIn*4.0f,0.0f,m_BarWide,bb_.g_jscrh);
        p_ResetDraw();
        p_SetCol(255.0f,255.0f,255.0f,0.75f);
        p_SetSize(1.0f,-3717.0f);
        //draw high scorelist
        p_SetCol(255.0f,200.0f,100.0f,1.0f);
        p_SetSize(1.5f,-3717.0f);
        // Table base for the highlighted game type: type 2 reads m_High[10..19] here and
        // m_High[40..49] below.
        m_g=(m_GameType-1)*10;
        if(m_GameType>0){
        
            // Lines of scores that fit in the lower half minus 90 pixels, one line height times
            // scale each, clamped to 1-10. With the 10 pixel font at 1.5 a line is 15, so a 480
            // high screen fits 150/15 = 10 and a 320 high one 70/15 = 4.
            m_t=(int)((float)(m_imgd[m_J_Font*3+1])*m_J_Scale_Y);
            m_s=(int)(bb_.g_jscrh-90.0f-bb_.g_jscrh/2.0f);
            m_l=(int)(float)(Math.floor((float)(m_s/m_t)));
            if(m_l<1){
                m_l=1;
            }
            if(m_l>10){
                m_l=10;
            }
            
            String t_ftxto="Top "+String.valueOf(m_l)+"";
            if(m_l==1){
                t_ftxto="Highscore";
            }
            m_m=0;
            while(m_m<=m_l-1){
                // Each row is a literal backslash-n followed by the score right-aligned in 11
                // spaces; p_Text turns the pair into a line break.
                t_ftxto=t_ftxto+"\\n"+p_rstr(m_High[m_g+m_m],11," ");
                m_m=m_m+1;
            }
            if(m_CreditsOn==0 && m_BadgesOn==0 && m_OptionsOn==0){
                if(m_MenuSelect<4 && m_MenuSelect>0){
                    p_Text(20.0f+(bb_.g_jscrw-m_BarWide-(float)m_MenuIn*4.0f),60.0f,t_ftxto,0.0f,0.0f);
                }
            }
            p_SetCol(200.0f,255.0f,100.0f,1.0f);
            p_SetSize(1.5f,-3717.0f);
            m_g=30+(m_GameType-1)*10;
            t_ftxto="Last "+String.valueOf(m_l)+"";
            if(m_l==1){
                t_ftxto="Last";
            }
            m_m=0;
            while(m_m<=m_l-1){
                t_ftxto=t_ftxto+"\\n"+p_rstr(m_High[m_g+m_m],11," ");
                m_m=m_m+1;
            }
            if(m_CreditsOn==0 && m_OptionsOn==0 && m_BadgesOn==0){
                if(m_MenuSelect<4 && m_MenuSelect>0){
                    p_Text(20.0f+(bb_.g_jscrw-m_BarWide-(float)m_MenuIn*4.0f),20.0f+bb_.g_jscrh/2.0f,t_ftxto,0.0f,0.0f);
                }
            }
        }
        // Keeps the selection within the items that exist, snapping to the first one when it is
        // out of range.
        if(m_MenuSelect<t_MenuExit || m_MenuSelect>4){
            m_MenuSelect=t_MenuExit;
        }
        if(m_MenuSelect==4){
            m_CogSpin+=0.5f;
        }
        m_g=88;
        // Highlighting a game item also switches the score lists to that type.
        if(m_MenuSelect<4 && m_MenuSelect>0){
            m_GameType=m_MenuSelect;
        }
        if(m_mdAll==0){
            m_MenuPush=0.0f;
        }
        // Drag momentum: the aim moves by the accumulated push and the visible scroll closes 1/8
        // of the gap per tick. The push decays to a fifth each tick and is dropped below 3.
        m_MenuScrollAim+=m_MenuAccel;
        m_MenuScroll-=(m_MenuScroll-m_MenuScrollAim)/8.0f;
        if(m_MenuAccel!=0.0f){
            m_MenuAccel*=0.2f;
        }
        if((bb_math.g_Abs2(m_MenuAccel))<3.0f){
            m_MenuAccel=0.0f;
        }
        // Items run down the screen in portrait (m_MenuOrientation 1) and across it in landscape.
        m_MenuOrientation=1-m_Orientation;
        // The start position subtracts one spacing when item 0 exists, so item 1 sits in the same
        // place with or without the quit icon. m_j,m_k is the fixed anchor used for nearest-item
        // selection.
        m_y=(int)(0.6f*bb_.g_jscrh+(m_MenuScroll-(float)m_g*(1-t_MenuExit)));
        m_x=(int)((bb_.g_jscrw-m_BarWide)/2.0f);
        m_j=m_x;
        m_k=(int)(0.6f*bb_.g_jscrh);
        if(m_MenuOrientation==0){
            m_y=(int)(bb_.g_jscrh-96.0f);
            m_x=(int)((bb_.g_jscrw-m_BarWide)*0.5f+(m_MenuScroll-(float)m_g*(1-t_MenuExit)));
            m_j=(int)((bb_.g_jscrw-m_BarWide)*0.5f);
            m_k=m_y;
        }
        p_SetCol(255.0f,255.0f,255.0f,1.0f);
        m_b=0;
        m_c=-1;
        m_d=1024;
        if(m_CreditsOn==0 && m_OptionsOn==0 && m_BadgesOn==0){
            m_n=t_MenuExit;
            while(m_n<=4){
                if(m_MenuOrientation==1){
                    // Edge nudges: past these limits the aim is pushed back 8 pixels per tick and
                    // that end item is selected. The limits are the first item beyond 75% of the
                    // strip, or the last item above 45% (portrait) or left of 25% (landscape).
                    if(m_n==t_MenuExit && m_y>bb_.g_jscrh*0.75f){
                        m_MenuScrollAim+=-8.0f;
                        m_MenuSelect=m_n;
                    }
                    if(m_n==4 && m_y<bb_.g_jscrh*0.45f){
                        m_MenuScrollAim+=8.0f;
                        m_MenuSelect=m_n;
                    }
                }
                if(m_MenuOrientation==0){
                    if(m_n==t_MenuExit && m_x>(bb_.g_jscrw-m_BarWide)*0.75f){
                        m_MenuScrollAim+=-8.0f;
                        m_MenuSelect=m_n;
                    }
                    if(m_n==4 && m_x<bb_.g_jscrw*0.25f){
                        m_MenuScrollAim+=8.0f;
                        m_MenuSelect=m_n;
                    }
                }
                p_SetSize(1.0f,-3717.0f);
                if(m_n==m_MenuSelect){
                    p_SetSize(1.75f,-3717.0f);
                }
                p_SetRot(0.0f);
                // Distance from the anchor picks the nearest item (kept in m_c, its distance in
                // m_d) and sets a fade of 1 - min(distance/480, 0.5). An item 120 away draws at
                // 0.75 and anything past 240 at 0.5, while the selected item is always opaque.
                float t_falpha=(float)(Math.sqrt((float)((m_x-m_j)*(m_x-m_j)+(m_y-m_k)*(m_y-m_k))));
                if(t_falpha<(float)(m_d)){
                    m_d=(int)(t_falpha);
                    m_c=m_n;
                }
                t_falpha=t_falpha/(480.0f);
                if(t_falpha<0.0f){
                    t_falpha=0.0f;
                }
                if(t_falpha>0.5f){
                    t_falpha=0.5f;
                }
                t_falpha=1.0f-t_falpha;
                p_Alpha(t_falpha);
                if(m_MenuSelect==m_n){
                    p_Alpha(1.0f);
                }
                m_s=m_n-1;
                // The options item draws two counter-rotating cog frames (8 and 9) under button
                // frame 10; game items use frame n-1.
                if(m_n==4){
                    p_SetRot(0.0f-m_CogSpin*0.66f);
                    p_DrawImg(95,(float)(m_x),(float)(m_y),8.0f);
                    p_SetRot(m_CogSpin*0.33f);
                    p_DrawImg(95,(float)(m_x),(float)(m_y),9.0f);
                    m_s=10;
                    p_SetRot(m_CogSpin);
                }
                if(m_n>0){
                    m_a=p_Button(95,(float)(m_x),(float)(m_y),m_s);
                }
                if(m_n==0){
                    m_a=p_Button(97,(float)(m_x),(float)(m_y),1);
                }
                // A tap on an unselected item only selects it and scrolls it to the anchor.
                // m_MenuFocus holds off the nearest-item snap until the scroll is within 32 pixels
                // of its aim.
                if(m_a!=0 && m_mdis==0 && m_kdis==0 && m_MenuSelect!=m_n){
                    m_MenuSelect=m_n;
                    m_MenuScrollAim=0.0f-(float)(((m_n-1)*m_g));
                    m_MenuAccel=0.0f;
                    m_MenuPush=0.0f;
                    m_MenuFocus=m_n;
                    m_mdis=1;
                    m_kdis=1;
                    p_PlaySFX(99,1.0f,1.0f,0.0f);
                }
                // m_b limits the play button to one draw per tick, for the selected game item. Its
                // hit is added to m_a, so tapping either the play button or the already selected
                // item starts the game.
                if(m_MenuSelect==m_n && m_n<4 && m_b==0){
                    m_b=m_b+1;
                    p_SetSize(3.0f,2.5f);
                    p_SetCol(100.0f,255.0f,100.0f,0.3f);
                    m_a+=p_Button(97,bb_.g_jscrw-70.0f,bb_.g_jscrh-48.0f-(float)m_MenuIn*4.0f,3);
                    p_SetSize(1.0f,-3717.0f);
                    p_SetCol(255.0f,255.0f,255.0f,1.0f);
                }
                // A confirmed tap starts game type m_MenuSelect through mode 11, with pad 0 as
                // primary and m_KeyPadMouse 2 marking pointer input.
                if(m_a!=0 && m_mdis==0 && m_kdis==0 && m_MenuSelect==m_n){
                    if(m_MenuSelect<4){
                        m_GameType=m_MenuSelect;
                        m_GameMode=11;
                        m_mdis=1;
                        m_kdis=1;
                        p_PlaySFX(98,1.0f,1.0f,0.0f);
                        m_PrimaryController=0;
                        m_KeyPadMouse=2;
                    }
                    if(m_MenuSelect==4){
                        m_mdis=1;
                        m_kdis=1;
                        p_PlaySFX(98,1.0f,1.0f,0.0f);
                        m_OptionsOn=1;
                        m_OptionsSelect=0;
                    }
                    if(m_MenuSelect==0){
                        bb_std_lang.error("");
                    }
                }
                if(m_MenuOrientation==1){
                    m_y+=m_g;
                }
                if(m_MenuOrientation==0){
                    m_x+=m_g;
                }
                m_n=m_n+1;
            }
            // While nothing is being focused, the item nearest the anchor becomes the selection as
            // the strip is dragged past it.
            if(m_c>-1 && m_c!=m_MenuSelect && m_MenuFocus==0){
                m_MenuSelect=m_c;
                p_PlaySFX(99,1.0f,1.0f,0.0f);
            }
            if(bb_math.g_Abs2(m_MenuScroll-m_MenuScrollAim)<32.0f && m_MenuFocus>0){
                m_MenuFocus=0;
            }
        }
        // Previous and next item by key; the m_kdis latch makes one press move one step.
        if((p_PlayKeyAll(0,1)!=0 || p_PlayKeyAll(3,1)!=0) && m_MenuSelect>t_MenuExit && m_kdis==0 && m_CreditsOn==0 && m_OptionsOn==0 && m_BadgesOn==0){
            m_kdis=1;
            m_MenuSelect-=1;
            m_MenuFocus=m_MenuSelect;
            p_PlaySFX(99,1.0f,1.0f,0.0f);
            m_MenuScrollAim=0.0f-(float)(((m_MenuSelect-1)*m_g));
            m_MenuAccel=0.0f;
            m_MenuPush=0.0f;
        }
        if((p_PlayKeyAll(8,1)!=0 || p_PlayKeyAll(5,1)!=0) && m_MenuSelect<4 && m_kdis==0 && m_CreditsOn==0 && m_OptionsOn==0 && m_BadgesOn==0){
            m_kdis=1;
            m_MenuSelect+=1;
            m_MenuFocus=m_MenuSelect;
            p_PlaySFX(99,1.0f,1.0f,0.0f);
            m_MenuScrollAim=0.0f-(float)(((m_MenuSelect-1)*m_g));
            m_MenuAccel=0.0f;
            m_MenuPush=0.0f;
        }
        // Confirm by key. Controllers are tested from 3 down to 0 and then the keyboard, so the
        // last match wins and the lowest-numbered pressing pad becomes m_PrimaryController. Pad
        // queries include the keys, so a keyboard press matches every step and ends as controller
        // 0 with m_KeyPadMouse 0.
        if((p_PlayKeyAll(10,1)!=0 || p_PlayKeyAll(11,1)!=0 || p_PlayKeyAll(12,1)!=0 || (p_PlayKeyAll(13,1)!=0 && bb_.g_isOuya==0) || p_PlayKeyAll(16,1)!=0 || p_PlayKeyAll(17,1)!=0) && m_kdis==0 && m_CreditsOn==0 && m_OptionsOn==0 && m_BadgesOn==0){
            if(m_MenuSelect==0){
                bb_std_lang.error("");
            }
            if(m_MenuSelect<4 && m_MenuSelect>0){
                m_GameType=m_MenuSelect;
                m_GameMode=11;
                m_mdis=1;
                m_kdis=1;
                p_PlaySFX(98,1.0f,1.0f,0.0f);
                m_PrimaryController=0;
                m_KeyPadMouse=0;
                if(bb_.g_isOuya==1){
                    m_KeyPadMouse=1;
                }
                if(p_PlayKey(10,1,3)!=0 || p_PlayKey(11,1,3)!=0 || p_PlayKey(12,1,3)!=0 || (p_PlayKey(13,1,3)!=0 && bb_.g_isOuya==0) || p_PlayKey(16,1,3)!=0 || p_PlayKey(17,1,3)!=0){
                    m_PrimaryController=3;
                    m_KeyPadMouse=1;
                }
                if(p_PlayKey(10,1,2)!=0 || p_PlayKey(11,1,2)!=0 || p_PlayKey(12,1,2)!=0 || (p_PlayKey(13,1,2)!=0 && bb_.g_isOuya==0) || p_PlayKey(16,1,2)!=0 || p_PlayKey(17,1,2)!=0){
                    m_PrimaryController=2;
                    m_KeyPadMouse=1;
                }
                if(p_PlayKey(10,1,1)!=0 || p_PlayKey(11,1,1)!=0 || p_PlayKey(12,1,1)!=0 || (p_PlayKey(13,1,1)!=0 && bb_.g_isOuya==0) || p_PlayKey(16,1,1)!=0 || p_PlayKey(17,1,1)!=0){
                    m_PrimaryController=1;
                    m_KeyPadMouse=1;
                }
                if(p_PlayKey(10,1,0)!=0 || p_PlayKey(11,1,0)!=0 || p_PlayKey(12,1,0)!=0 || (p_PlayKey(13,1,0)!=0 && bb_.g_isOuya==0) || p_PlayKey(16,1,0)!=0 || p_PlayKey(17,1,0)!=0){
                    m_PrimaryController=0;
                    m_KeyPadMouse=1;
                }
                if(p_PlayKey(10,1,-1)!=0 || p_PlayKey(11,1,-1)!=0 || p_PlayKey(12,1,-1)!=0 || (p_PlayKey(13,1,-1)!=0 && bb_.g_isOuya==0) || p_PlayKey(16,1,-1)!=0 || p_PlayKey(17,1,-1)!=0){
                    m_PrimaryController=0;
                    m_KeyPadMouse=0;
                }
            }
            if(m_MenuSelect==4){
                m_mdis=1;
                m_kdis=1;
                p_PlaySFX(98,1.0f,1.0f,0.0f);
                m_OptionsOn=1;
                m_OptionsSelect=0;
            }
        }
        p_ResetDraw();
        p_SetSize(0.5f,-3717.0f);
        // Button 15 or a tap on the small logo opens the credits.
        if(m_kdis==0 && p_PlayKeyAll(15,1)!=0 && m_CreditsOn==0 && m_OptionsOn==0 && m_BadgesOn==0){
            m_kdis=1;
            p_PlaySFX(99,1.0f,1.0f,0.0f);
            m_CreditsOn=1;
        }
        p_SetSize(0.35f,-3717.0f);
        if(p_Button(93,bb_.g_jscrw-70.0f,(float)m_MenuIn*4.0f+32.0f,0)!=0 && m_mdis==0 && m_CreditsOn==0 && m_OptionsOn==0 && m_BadgesOn==0){
            m_mdis=1;
            p_PlaySFX(99,1.0f,1.0f,0.0f);
            m_CreditsOn=1;
        }
        // Dragging makes the push 1.5 times the pointer movement since last tick along the strip.
        // Past 2 pixels it feeds m_MenuAccel and sets m_mdis to 2, which blocks taps (they need
        // m_mdis 0) until the pointer is released.
        if(m_mdis!=1 && m_CreditsOn==0 && m_OptionsOn==0 && m_BadgesOn==0 && m_mdAll>0){
            if(m_MenuOrientation==1){
                m_MenuPush=((float)(m_my-m_mwy))*1.5f;
            }
            if(m_MenuOrientation==0){
                m_MenuPush=((float)(m_mx-m_mwx))*1.5f;
            }
            if(m_MenuPush<-2.0f || m_MenuPush>2.0f){
                m_MenuAccel+=m_MenuPush;
                m_mdis=2;
            }
        }
        return 0;
    }
    public final int p_GC_PostScore(int t_fn,int t_fs){
        return 0;
    }
    public final int p_GC_Badges(){
        return 0;
    }
    /**
     * Records the finished game's score for m_GameType and saves. The score goes into the best
     * table above the first entry it beats, pushing lower entries down and dropping the tenth, and
     * it always becomes the newest of the last ten. With best scores 50, 40, 30 and a score of 45,
     * m_u is 1 and the table becomes 50, 45, 40, 30; a score equal to an entry goes below it.
     */
    public final int p_LoadMenu(){
        m_g=(m_GameType-1)*10;
        m_u=-1;
        m_n=0;
        while(m_n<=9){
            if(m_Score>m_High[m_g+m_n] && m_u==-1){
                m_u=m_n;
            }
            m_n=m_n+1;
        }
        if(m_u>-1){
            m_n=9;
            while(m_n>=m_u+1){
                m_High[m_g+m_n]=m_High[m_g+(m_n-1)];
                m_n=m_n-1;
            }
            m_High[m_g+m_u]=m_Score;
        }
        p_GC_PostScore(m_GameType,m_High[m_g]);
        p_GC_Badges();
        m_g=30+(m_GameType-1)*10;
        m_n=9;
        while(m_n>=1){
            m_High[m_g+m_n]=m_High[m_g+(m_n-1)];
            m_n=m_n-1;
        }
        m_High[m_g]=m_Score;
        p_Save();
        return 0;
    }
    /**
     * Quit confirmation screen: button 10 returns to the menu with both latches set, and buttons
     * 11, 12 or back call bb_std_lang.error. The prompt lines use the 172-code prefix, so p_Text
     * draws special glyph frames in place of the letters K and J.
     */
    public final int p_OuyaQuit(){
        p_CLS2D(180.0f,180.0f,180.0f,-1.0f);
        p_SetSize(3.0f,-3717.0f);
        p_DrawImg(91,bb_.g_jscrw/2.0f,bb_.g_jscrh/2.0f,0.0f);
        p_SetSize(2.0f,-3717.0f);
        m_x=(int)(bb_.g_jscrw*0.65f);
        m_y=(int)(bb_.g_jscrh*0.3f);
        p_SetSize(3.0f,-3717.0f);
        p_Text((float)(m_x),(float)(m_y),"It looks like you're",1.0f,1.0f);
        m_y+=32;
        p_Text((float)(m_x),(float)(m_y),"trying to QUIT!",1.0f,1.0f);
        m_y+=36;
        p_SetSize(2.0f,-3717.0f);
        p_Text((float)(m_x),(float)(m_y),"Are you absolutely sure",1.0f,1.0f);
        m_y+=20;
        p_Text((float)(m_x),(float)(m_y),"you want to quit the game?",1.0f,1.0f);
        m_y+=28;
        p_Text((float)(m_x),(float)(m_y),"Isn't this fun?",1.0f,1.0f);
        m_y+=20;
        m_y+=18;
        p_Text((float)(m_x),(float)(m_y),"It'll be a shame to see you go.",1.0f,1.0f);
        m_y+=20;
        m_y+=18;
        p_Text((float)(m_x),(float)(m_y),"Press \u00acK to Quit",1.0f,1.0f);
        m_y+=20;
        p_Text((float)(m_x),(float)(m_y),"or \u00acJ to return to the fun!",1.0f,1.0f);
        m_y+=20;
        // Input is read only once both latches are clear, so the press that opened this screen has
        // to be released first.
        if(m_mdis==0 && m_kdis==0){
            if(p_PlayKeyAll(10,1)!=0){
                m_GameMode=1;
                m_kdis=1;
                m_mdis=1;
            }
            if(p_PlayKeyAll(11,1)!=0 || p_PlayKeyAll(12,1)!=0 || p_PlayKeyAll(99,1)!=0){
                bb_std_lang.error("");
            }
        }
        return 0;
    }
	/**
	 * Queues an ellipse with marker -3716. Like p_Rect it stores width and height in place of
	 * scale, so the current size setting does not apply.
	 */
	public final int p_Oval(float t_fx,float t_fy,float t_fw,float t_fh){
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
	/**
	 * Splash screen over a dark blue clear: a yellow disc sized 0.3 of the smaller screen side, an
	 * orange band and the logo. With t_fn 1 (the loader), two trails of eleven dots circle it,
	 * spaced 16 degrees and advancing 16 degrees per tick, with alpha rising along each trail.
	 * With t_fn 0 it shows a start prompt and waits for a tap.
	 */
	public final int p_WaitStart(int t_fn){
		p_CLS2D(40.0f,40.0f,80.0f,1.0f);
		m_u=(int)(bb_.g_jscrw);
		if(bb_.g_jscrh<bb_.g_jscrw){
			m_u=(int)(bb_.g_jscrh);
		}
		m_wr+=16;
		if(t_fn==1){
			m_n=0;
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
		// Only a press inside the middle half of the screen in both directions counts. It returns
		// to the menu and calls p_Reload, which restarts the loader at the current scale before
		// the menu appears.
		if(t_fn==0 && m_mdAll2>0){
			if(m_mx>bb_.g_jscrw*0.25f && m_my>bb_.g_jscrh*0.25f && m_mx<bb_.g_jscrw*0.75f && m_my<bb_.g_jscrh*0.75f){
				m_mdis=1;
				m_GameMode=1;
				p_Reload();
				bb_app.g_SetUpdateRate(60);
			}
		}
		return 0;
	}
	/**
	 * Builds m_ControlX/Y in -1..1 from three sources, each overriding the previous when active:
	 * the touch stick, pad 0's left stick when it leans past 0.2, then direction keys. Key values
	 * ramp 0.15 per tick toward ±1 and fall back 0.2 per tick, so a held key reaches full tilt on
	 * the seventh tick.
	 */
	public final int p_AnalogueControl(){
		m_ControlX=0.0f;
		m_ControlY=0.0f;
		if(m_mdAll==0){
			m_mcx=-1;
		}
		if(m_mdAll>0){
			// The stick reads the pointer's offset from its anchor over 72 pixels, so 36 pixels
			// right gives 0.5. Offsets under 0.1 on both axes count as centred, and the anchor
			// creeps 4 pixels per tick toward a pointer more than 64 pixels away.
			if(m_mcx>-1){
				m_ControlX=(float)(m_mx-m_mcx)/72.0f;
				m_ControlY=(float)(m_my-m_mcy)/72.0f;
				if(bb_math.g_Abs2(m_ControlX)<0.1f && bb_math.g_Abs2(m_ControlY)<0.1f){
					m_ControlX=0.0f;
					m_ControlY=0.0f;
				}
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
			// The anchor is placed where the press starts, so the first tick of a touch reads 0.
			if(m_mcx<0){
				m_mcx=m_mx;
				m_mcy=m_my;
			}
			p_SetCol(0.0f,100.0f,250.0f,0.25f);
			p_Oval((float)(m_mcx),(float)(m_mcy),12.0f,12.0f);
			p_Oval((float)(m_mx),(float)(m_my),8.0f,8.0f);
		}
		if(bb_math.g_Abs2(p_StickX(0,0))>0.2f || bb_math.g_Abs2(p_StickY(0,0))>0.2f){
			m_ControlX=p_StickX(0,0);
			m_ControlY=p_StickY(0,0);
		}
		// Keys are read on pad 0 with the stick disabled, so the stick is not counted twice.
		if(p_PlayKey(0,0,0)!=0){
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
	/**
	 * Returns the m_Part offset (index times 10) of the highest-numbered free slot, or -1 when all
	 * m_MostParticles+1 slots are busy. A slot is free when its type field is 0.
	 */
	public final int p_FreeParticle(){
		int t_fc=-1;
		int t_fn=0;
		while(t_fn<=m_MostParticles){
			if(m_Part[t_fn*10]==0.0f){
				t_fc=t_fn*10;
			}
			t_fn+=1;
		}
		return t_fc;
	}
	/**
	 * Returns a whole number from t_fa to t_fb inclusive; the upper bound is raised by 0.99 before
	 * flooring, so p_Rand(0,255) can return 255.
	 */
	public final int p_Rand(float t_fa,float t_fb){
		return (int)((float)(Math.floor(bb_random.g_Rnd2(t_fa,t_fb+0.99f))));
	}
	/**
	 * Starts a particle of the given type and ink; -3717 for direction or power picks a random
	 * one. Direction is in degrees with 0 pointing up the screen, so 90 at power 5 gives velocity
	 * (5, 0). Life starts at 0.7-1.3, spin at -8 to 8 degrees per tick, and the frame in slot 9 is
	 * random 0-255. Nothing happens when no slot is free.
	 */
	public final int p_ThrowParticle(float t_fx,float t_fy,int t_ftype,int t_fink,float t_fdirection,float t_fpower){
		int t_ff=0;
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
	/**
	 * Like p_ThrowParticle but with an explicit velocity. Life is t_flife+1, t_fparam goes to slot
	 * 9 (the frame, or the number shown by type 99), and t_fparam2 goes to the ink slot.
	 */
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
			m_Part[t_ff+7]=(float)(t_flife+1);
			m_Part[t_ff+8]=(float)(t_fparam2);
			m_Part[t_ff+9]=(float)(t_fparam);
		}
		return 0;
	}
	/**
	 * Adds to the score and spawns a type 99 particle in ink 3 that shows the amount, rises 0.25
	 * pixels per tick and fades over about 100 ticks.
	 */
	public final int p_Gimme(int t_fScore,float t_fx,float t_fy){
		m_Score+=t_fScore;
		p_AddParticle(99,t_fx,t_fy,0.0f,-0.25f,t_fScore,3,0);
		return 0;
	}
	/**
	 * Sets the draw colour from palette entry 1-9 (anything else is grey 0.3), scaled by t_fd,
	 * then to 0-255 and clamped. Entry 2 at t_fd 1 gives 255, 127.5, 25.5.
	 */
	public final int p_Ink(int t_fn,int t_fd){
		float r=.0f;
		float g=.0f;
		float b=.0f;
		if(t_fn==1){
			r=1.0f;
			g=0.1f;
			b=0.1f;
		}else if(t_fn==2){
			r=1.0f;
			g=0.5f;
			b=0.1f;
		}else if(t_fn==3){
			r=1.0f;
			g=1.0f;
			b=0.1f;
		}else if(t_fn==4){
			r=0.1f;
			g=1.0f;
			b=0.1f;
		}else if(t_fn==5){
			r=0.1f;
			g=1.0f;
			b=1.0f;
		}else if(t_fn==6){
			r=0.1f;
			g=0.1f;
			b=1.0f;
		}else if(t_fn==7){
			r=0.5f;
			g=0.1f;
			b=1.0f;
		}else if(t_fn==8){
			r=1.0f;
			g=0.1f;
			b=0.5f;
		}else if(t_fn==9){
			r=1.0f;
			g=1.0f;
			b=1.0f;
		}else{
			r=0.3f;
			g=0.3f;
			b=0.3f;
		}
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
	/**
	 * Moves, draws and ages every live particle. Positions are world pixels drawn minus the camera
	 * offset. Types 1-9 draw frame slot 9 of image 96 rotated by the spin angle, and type 99 draws
	 * its number upright at size 4. Type 2 also loses 5% of its sideways speed and gains 0.2
	 * downward speed per tick. Life drops 0.01 per tick and doubles as alpha capped at 1, so a
	 * particle starting at 1.3 stays opaque for 30 ticks and is freed after about 130.
	 */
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
					m_Part[t_ID2+3]*=0.95f;
					m_Part[t_ID2+4]+=0.2f;
				}
				p_Alpha(m_Part[t_ID2+7]);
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
	/**
	 * Stops streamed music and clears the flag that p_PlayTune and p_OnUpdate check.
	 */
	public final int p_StopTune(){
		bb_audio.g_StopMusic();
		m_J_MusicPlaying=0;
		return 0;
	}
	/**
	 * Runs one tick of play and queues its frame: background, level cells, the player, up to 100
	 * objects, particles and the HUD. World units are grid cells of 24 virtual pixels, and the
	 * camera eases 1/16 of the way toward centring the player each tick. Player control and most
	 * timers stop while m_Paused or m_EndofGame is set, but drawing continues. Health below zero
	 * sets m_EndofGame, which p_OnUpdate turns into the game-over overlay.
	 */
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
				// Adding 100 tiles before the modulo keeps the dividend positive for camera
				// positions below about 28000 across and 25600 down, since Java's % keeps the sign
				// of a negative dividend. Five by four tiles of 256 wrap every 1280 by 1024
				// pixels, and the 0.9 factor makes the wallpaper scroll slightly slower than the
				// level horizontally.
				float t_dx=(((m_x+100)*256)-m_scrx*0.9f)%(1280.0f)-256.0f;
				float t_dy=(((m_y+100)*256)-m_scry)%(1024.0f)-256.0f;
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
		// Ticks a type 3 object stays active: 120, 110 or 100 for game types 1-3.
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
				// Cells are drawn only within 64 pixels plus twice the overscan of the screen; a
				// cell value v draws frame 24+v.
				if(t_dx2>-((64.0f+bb_.g_overscan*2.0f)) && t_dy2>-((64.0f+bb_.g_overscan*2.0f)) && t_dx2<bb_.g_jscrw+(64.0f+bb_.g_overscan*2.0f) && t_dy2<bb_.g_jscrh+(64.0f+bb_.g_overscan*2.0f)){
					if(m_grid[t_ID]>0.0f){
						p_DrawImg(1,t_dx2,t_dy2,24.0f+m_grid[t_ID]);
					}
				}
				m_y=m_y+1;
			}
			m_x=m_x+1;
		}
		// The player's world position is cell (m_plr[1], m_plr[2]) plus the fractional offset in
		// m_plr[3] and m_plr[4], and the camera aim puts it at screen centre.
		m_aimx=(m_plr[1]+m_plr[3])*t_fz-bb_.g_jscrw/2.0f;
		m_aimy=(m_plr[2]+m_plr[4])*t_fz-bb_.g_jscrh/2.0f;
		p_SetSize(t_fzs,t_fzs);
		// Facing left (m_plr[5] = -1) mirrors the sprite with a negative X scale. The walk frame
		// is floor(steps/2) mod 4, so it cycles every 8 ticks of walking, and frame 4 is shown
		// once the game has ended.
		if(m_plr[5]==-1.0f){
			p_SetSize(-t_fzs,t_fzs);
		}
		float t_dx3=(m_plr[1]+m_plr[3])*t_fz-m_scrx;
		float t_dy3=(m_plr[2]+m_plr[4])*t_fz-m_scry;
		m_s=(int)((float)Math.floor(m_plr[6]/2.0f)%4.0f);
		if(m_EndofGame==0){
			p_DrawImg(1,t_dx3,t_dy3,(float)(m_s));
		}
		if(m_EndofGame!=0){
			p_DrawImg(1,t_dx3,t_dy3,4.0f);
		}
		// The screen position is stored for the object touch tests below, which compare in screen
		// pixels.
		m_plr[31]=t_dx3;
		m_plr[32]=t_dy3;
		if(m_Paused==0 && m_EndofGame==0){
			// Movement is 0.2 cells per tick. When the offset passes ±0.5 the player moves one
			// cell over and the offset comes back by 1, so it stays within -0.5..0.5. At columns 0
			// and 63 the offset is held to ±0.2.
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
			if(m_plr[3]<-0.5f){
				m_plr[3]=m_plr[3]+1.0f;
				m_plr[1]=m_plr[1]-1.0f;
			}
			if(m_plr[3]>0.5f){
				m_plr[3]=m_plr[3]-1.0f;
				m_plr[1]=m_plr[1]+1.0f;
			}
			if(m_plr[3]<-0.2f && m_plr[1]==0.0f){
				m_plr[3]=-0.2f;
			}
			if(m_plr[3]>0.2f && m_plr[1]==63.0f){
				m_plr[3]=0.2f;
			}
		}
		// The same roll-over applies vertically on every tick. A row below 1 is clamped to 1 and
		// the offset reduced by 1.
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
		// m_a is the jump input for this tick: button 10-12, or direction 0 except on
		// bb_.g_isOuya. It is ignored while paused or after the game ends.
		m_a=0;
		if((bb_.g_isOuya==0 && p_PlayKey(0,1,0)!=0) || p_PlayKey(10,1,0)!=0 || p_PlayKey(11,1,0)!=0 || p_PlayKey(12,1,0)!=0){
			m_a=1;
		}
		if(m_Paused!=0 || m_EndofGame!=0){
			m_a=0;
		}
		// m_plr[9] counts down the ticks in which a jump is still allowed, and m_plr[10] latches a
		// jump so holding the button does not repeat it. A jump sets vertical speed to -0.33 and
		// lifts the player 0.4 cells at once.
		if(m_plr[9]>0.0f){
			m_plr[9]=m_plr[9]-1.0f;
		}
		if(m_plr[9]>0.0f && m_plr[10]==0.0f && m_a==1){
			m_plr[10]=1.0f;
			m_plr[9]=0.0f;
			m_plr[8]=-0.33f;
			m_plr[4]=m_plr[4]-0.4f;
		}
		if(m_a==0){
			m_plr[10]=0.0f;
		}
		// Gravity adds 0.02 per tick up to 0.3 cells per tick, 1.5 times the walking speed.
		m_plr[8]=m_plr[8]+0.02f;
		if(m_plr[8]>1.5f*t_spd){
			m_plr[8]=1.5f*t_spd;
		}
		// Climbing and falling against the cell under the player and its neighbours
		m_x=(int)(m_plr[1]);
		m_y=(int)(m_plr[2]);
		if(m_x>-1 && m_y>-1 && m_x<64 && m_y<64){
			m_h=(int)(m_grid[m_y*64+m_x]);
			m_l=0;
			if(m_x>0){
				m_l=(int)(m_grid[m_y*64+(m_x-1)]);
			}
			m_r=0;
			if(m_x<63){
				m_r=(int)(m_grid[m_y*64+(m_x+1)]);
			}
			// Facing right and holding right without down, on or beside a value 1 or 9 cell, moves
			// the player up 0.2 cells per tick, cancels falling and opens the jump window. Values
			// 2 and 10 do the same when facing left.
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
			// Gravity applies in empty cells, wall cells, and diagonal cells while rising. Holding
			// down on any cell other than 0 and 8 sinks the player 0.15 per tick.
			if(m_h==0 || ((m_h==1 || m_h==2 || m_h==9 || m_h==10) && m_plr[8]<0.0f) || m_h==4 || m_h==3 || m_h==11 || m_h==12){
				m_plr[4]=m_plr[4]+m_plr[8];
			}
			if(m_h!=0 && m_h!=8){
				if(p_PlayKey(8,1,0)!=0){
					m_plr[4]=m_plr[4]+0.15f;
				}
			}
			// In cells above 7 a negative offset gets the vertical speed applied a second time.
			// Once the offset is 0 or more the player stands: offset and speed are zeroed and the
			// jump window set to 8 ticks.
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
		// m_bads is recounted from zero each tick, and m_f ends as the last free slot above 25,
		// where a new enemy may spawn.
		m_w=m_bads;
		m_bads=0;
		m_f=-1;
		m_n=1;
		// Update and draw the objects; each one uses 10 slots of m_obj, the first holding its state
		while(m_n<=100){
			int t_ID2=m_n*10;
			// Slots 17-25 always hold a pickup; an empty one is refilled with type 20 at once.
			if(m_n>16 && m_n<26){
				if(m_obj[t_ID2]==0.0f){
					// Respawn away from the player
					do{
						// Spawn rows are floor(rnd(1,15))*4-1, that is 3, 7, ... 55. A spot within
						// 16 columns and 8 rows of the player is retried.
						m_x=(int)(bb_random.g_Rnd2(4.0f,60.0f));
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
				m_f=m_n*10;
			}
			if(m_obj[t_ID2]>0.0f){
				// Object screen position, computed like the player's from its cell and offset
				// slots 1-4.
				float t_dx4=(m_obj[t_ID2+1]+m_obj[t_ID2+3])*t_fz-m_scrx;
				float t_dy4=(m_obj[t_ID2+2]+m_obj[t_ID2+4])*t_fz-m_scry;
				m_s=16;
				p_SetSize(2.0f,-3717.0f);
				p_Alpha(1.0f);
				// Type 11 cycles frames 43-45 and turns into type 12 when the player comes within
				// 5.6 cells across and 1.5 cells vertically.
				if(m_obj[t_ID2]==11.0f){
					p_Alpha(0.8f);
					m_obj[t_ID2+5]=m_obj[t_ID2+5]+bb_random.g_Rnd2(0.5f,0.9f);
					m_s=(int)((float)Math.floor(m_obj[t_ID2+5]/8.0f)%3.0f+43.0f);
					m_bads=m_bads+1;
					if(bb_math.g_Abs2(t_dx4-m_plr[31])<5.6f*t_fz && bb_math.g_Abs2(t_dy4-m_plr[32])<1.5f*t_fz){
						m_obj[t_ID2+7]=0.0f;
						m_obj[t_ID2]=12.0f;
					}
				}
				// Type 12 shows frame 46 for 60 unpaused ticks, then becomes the chasing type 10.
				if(m_obj[t_ID2]==12.0f){
					m_s=46;
					p_Alpha(0.8f);
					if(m_Paused==0 && m_EndofGame==0){
						m_obj[t_ID2+7]=m_obj[t_ID2+7]+1.0f;
					}
					if(m_obj[t_ID2+7]>60.0f){
						m_obj[t_ID2+7]=0.0f;
						m_obj[t_ID2]=10.0f;
					}
					m_bads=m_bads+1;
				}
				// Type 20 pickups spin by scaling X with the sine of an angle that advances 2-6
				// degrees per tick.
				if(m_obj[t_ID2]==20.0f){
					m_obj[t_ID2+5]=(m_obj[t_ID2+5]+m_obj[t_ID2+6])%360.0f;
					p_SetSize(2.0f*(float)Math.sin(m_obj[t_ID2+5]*bb_std_lang.D2R),2.0f);
					m_s=11;
				}
				// Type 13 stretches vertically by 0.05-0.2 per tick and fades from 0.8 by
				// 0.015-0.035 per tick; it is freed once that fade value is no longer positive.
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
				// Type 10 chases within bands of four rows. In the player's band it moves toward
				// the player's x and holds 2.2 rows below the band top. Otherwise it heads for the
				// nearest empty cell of the floor row it must cross: its own band's lowest row
				// when the player is below, the row above its band otherwise. It changes height
				// only within 2 columns of that gap.
				if(m_obj[t_ID2]==10.0f){
					p_Alpha(0.8f);
					m_bads=m_bads+1;
					m_obj[t_ID2+5]=m_obj[t_ID2+5]+bb_random.g_Rnd2(0.2f,0.4f);
					if(m_Paused==0 && m_EndofGame==0){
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
							m_g=64;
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
					// Animation frames 40-42, advancing with slot 5.
					m_s=(int)((float)Math.floor(m_obj[t_ID2+5]/3.0f)%3.0f+40.0f);
				}
				// Touching turns type 1 into type 2, which flashes frames 17 and 18 for 20 ticks
				// and then becomes type 3.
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
				// Type 3 stays for t_TT ticks, spraying three falling particles per tick. A type
				// 10 object within 0.35 columns and within 4 rows of three rows above it turns
				// into a fading type 13 and adds one to the catch count in slot 8. When time runs
				// out it becomes type 4 if it caught anything, else type 5.
				if(m_obj[t_ID2]==3.0f){
					m_s=19;
					if(m_Paused==0 && m_EndofGame==0){
						m_obj[t_ID2+7]=m_obj[t_ID2+7]+1.0f;
					}
					m_m=1;
					while(m_m<=100){
						if(m_obj[m_m*10]==10.0f){
							if(bb_math.g_Abs2(m_obj[m_m*10+1]-m_obj[t_ID2+1])<0.35f){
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
						// Particle ink is mostly 8, with later random checks overriding it to 9, 5
						// or 1-3.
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
					if(m_obj[t_ID2+7]>(float)(t_TT)){
						m_obj[t_ID2+7]=0.0f;
						m_obj[t_ID2]=5.0f;
						if(m_obj[t_ID2+8]>0.0f){
							m_obj[t_ID2]=4.0f;
						}
					}
				}
				// Types 4 and 5 loop frames 20-22 and 12-14. Types 6 and 7 flicker frames 8-10 for
				// 60 ticks and then become 1 and 5.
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
				// Objects are drawn only inside the same margin used for level cells.
				if(t_dx4>-((64.0f+bb_.g_overscan*2.0f))){
					if(t_dy4>-((64.0f+bb_.g_overscan*2.0f))){
						if(t_dx4<bb_.g_jscrw+(64.0f+bb_.g_overscan*2.0f)){
							if(t_dy4<bb_.g_jscrh+(64.0f+bb_.g_overscan*2.0f)){
								p_DrawImg(1,t_dx4,t_dy4,(float)(m_s));
							}
						}
					}
				}
				// Player touching the object
				if(bb_math.g_Abs2(t_dx4-m_plr[31])<0.6f*t_fz && bb_math.g_Abs2(t_dy4-m_plr[32])<0.5f*t_fz){
					// Type 1 starts its sequence. Type 4 pays 5 times the square of its catch
					// count (3 catches give 45) and raises the enemy limit by one. Type 20 is
					// collected while fewer than 3 are carried, and type 5 uses up a carried one
					// to become type 6.
					if(m_obj[t_ID2]==1.0f){
						m_obj[t_ID2]=2.0f;
						p_PlaySFX(2,1.0f,1.0f,0.0f);
					}
					if(m_obj[t_ID2]==4.0f){
						m_obj[t_ID2]=7.0f;
						m_obj[t_ID2+7]=0.0f;
						p_Gimme((int)(m_obj[t_ID2+8]*m_obj[t_ID2+8]*5.0f),m_scrx+t_dx4,m_scry+t_dy4);
						m_obj[t_ID2+8]=0.0f;
						m_obj[t_ID2+7]=0.0f;
						m_maxbads=m_maxbads+1;
						p_PlaySFX(6,1.0f,1.0f,0.0f);
					}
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
						// m_plr[56] is a 10-tick cooldown, so touching enemies costs at most one
						// health per 10 ticks. The sound's pitch follows the remaining health.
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
		// The enemy limit grows with each scoring catch but never passes 80.
		if(m_maxbads>80){
			m_maxbads=80;
		}
		// Occasionally spawn a new enemy in a free slot
		if(m_bads<m_maxbads && m_f>-1){
			// Each tick with room there is a 3-in-60 chance of a spawn in slot m_f; a quarter of
			// spawns are the chasing type 10 and the rest type 11.
			if(bb_random.g_Rnd2(0.0f,60.0f)<3.0f){
				m_obj[m_f]=11.0f;
				if(bb_random.g_Rnd2(0.0f,8.0f)<2.0f){
					m_obj[m_f]=10.0f;
				}
				do{
					m_x=(int)(bb_random.g_Rnd2(4.0f,60.0f));
					m_y=(int)(((float)Math.floor(bb_random.g_Rnd2(1.0f,15.0f))*4.0f)-1.0f);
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
		// The shown score closes a sixth of the gap per tick in integer steps and snaps once
		// within 6, so it does not stop short of m_Score.
		m_ShowScore-=(m_ShowScore-m_Score)/6;
		if(bb_math.g_Abs(m_ShowScore-m_Score)<6){
			m_ShowScore=m_Score;
		}
		if(m_ScreenshotMode==0){
			p_ResetDraw();
			p_SetCol(100.0f,255.0f,100.0f,0.8f);
			p_SetSize(2.0f,-3717.0f);
			p_Text(bb_.g_jscrw/2.0f,32.0f,p_rstr(m_ShowScore,8,"0"),1.0f,1.0f);
			p_SetCol(100.0f,255.0f,100.0f,1.0f);
			// Health bar: 12 pixels per point in a 120 pixel bar, so the starting 10 fills it.
			p_Rect(bb_.g_jscrw/2.0f-61.0f,39.0f,122.0f,10.0f);
			p_SetCol(0.0f,0.0f,0.0f,1.0f);
			p_Rect(bb_.g_jscrw/2.0f-60.0f,40.0f,120.0f,8.0f);
			p_SetCol(0.0f,255.0f,0.0f,1.0f);
			// The game ends only when health is below zero, so with 10 starting points the
			// eleventh hit ends it.
			m_h=(int)(m_plr[55]*12.0f);
			if(m_h<0){
				m_h=0;
				if(m_EndofGame==0){
					m_EndofGame=1;
					p_StopTune();
					p_PlaySFX(9,1.0f,1.0f,0.0f);
				}
			}
			p_Rect(bb_.g_jscrw/2.0f-60.0f,40.0f,(float)(m_h),8.0f);
			p_SetSize(1.0f,-3717.0f);
			p_SetCol(255.0f,255.0f,255.0f,1.0f);
			p_Alpha(0.2f);
			// Three icons show how many pickups are carried, dimmed to 0.2 when empty.
			if(m_plr[50]>0.0f){
				p_Alpha(1.0f);
			}
			p_DrawImg(1,bb_.g_jscrw/2.0f+72.0f,28.0f,11.0f);
			p_Alpha(0.2f);
			if(m_plr[50]>1.0f){
				p_Alpha(1.0f);
			}
			p_DrawImg(1,bb_.g_jscrw/2.0f+80.0f,36.0f,11.0f);
			p_Alpha(0.2f);
			if(m_plr[50]>2.0f){
				p_Alpha(1.0f);
			}
			p_DrawImg(1,bb_.g_jscrw/2.0f+88.0f,28.0f,11.0f);
		}
		// The health check is repeated outside the HUD block so the game still ends while
		// m_ScreenshotMode hides the HUD.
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
    /**
     * Reports whether any active touch lies inside the box of the given size centred on the point;
     * unlike p_Button it queues nothing and ignores the mouse flag.
     */
    public final int p_MouseIn_Centered(float t_fx,float t_fy,float t_fw,float t_fh){
        int t_fo=0;
        for(int t_fn=0;t_fn<=9;t_fn=t_fn+1){
            if(m_td[t_fn]!=0){
                if(m_tx[t_fn]>t_fx-t_fw*0.5F){
                    if(m_ty[t_fn]>t_fy-t_fh*0.5F){
                        if(m_tx[t_fn]<t_fw*0.5F+t_fx){
                            if(m_ty[t_fn]<t_fh*0.5F+t_fy){
                                t_fo=1;
                            }
                        }
                    }
                }
            }
        }
        return t_fo;
    }
    /**
     * Draws and runs the pause panel. The backdrop darkens with |m_PausedIn| / (0.8 times the
     * height), so at 160 on a 320 high screen the alpha is 0.625. Opening slides it 24 pixels per
     * tick until it reaches at least half the height. Closing slides it toward -64 and clears
     * m_Paused only once it passes -32, so the game stays frozen until the panel is gone. Keys
     * move m_PausedMenu between quit (-1), resume (0) and options (1).
     */
    public final int p_PauseMenu(){
        p_ResetDraw();
        p_SetCol(0.0F,0.0F,0.0F,bb_math.g_Abs(m_PausedIn)/(bb_.g_jscrh*0.8F));
        p_Rect(0.0F,0.0F,bb_.g_jscrw,bb_.g_jscrh);
        if(m_PausedMove==1){
            if(m_PausedIn<bb_.g_jscrh/2.0F){
                m_PausedIn+=24;
            }
        }
        if(m_PausedMove==-1){
            if(m_PausedIn>-64){
                m_PausedIn-=24;
            }
        }
        if(m_PausedMove==-1){
            if(m_PausedIn<-32){
                m_Paused=0;
            }
        }
        p_ResetDraw();
        if(m_Orientation==1){
            p_SetCol(255.0F,255.0F,10.0F,0.6F);
            p_Rect(bb_.g_jscrw/2.0F-128.0F,m_PausedIn-64,256.0F,8.0F);
            p_SetCol(255.0F,150.0F,10.0F,0.7F);
            p_Rect(bb_.g_jscrw/2.0F-140.0F,m_PausedIn-52,280.0F,104.0F);
            p_SetCol(10.0F,150.0F,255.0F,0.6F);
            p_Rect(bb_.g_jscrw/2.0F-128.0F,m_PausedIn+56,256.0F,8.0F);
        }
        if(m_Orientation==0){
            p_SetCol(255.0F,255.0F,10.0F,0.6F);
            p_Rect(bb_.g_jscrw/2.0F-96.0F,m_PausedIn-92,192.0F,8.0F);
            p_SetCol(255.0F,150.0F,10.0F,0.7F);
            p_Rect(bb_.g_jscrw/2.0F-128.0F,m_PausedIn-80,256.0F,160.0F);
            p_SetCol(10.0F,150.0F,255.0F,0.6F);
            p_Rect(bb_.g_jscrw/2.0F-96.0F,m_PausedIn+84,192.0F,8.0F);
        }
        // On bb_.g_isOuya the panel carries an overscan slider; buttons 14 and 15 step it by 16,
        // clamped to 1-96, and the value goes to bb_.g_overscan at once.
        if(bb_.g_isOuya==1){
            p_ResetDraw();
            p_SetSize(2.0F,-3717.0F);
            p_Text(bb_.g_jscrw/2.0F,m_PausedIn-150,"L1 <      Overscan      > R1",1.0F,1.0F);
            p_SetCol(0.0F,128.0F,255.0F,0.5F);
            p_SetSize(1.0F,-3717.0F);
            p_Rect(bb_.g_jscrw/2.0F-128.0F,m_PausedIn-154,256.0F,9.0F);
            p_SetCol(255.0F,255.0F,0.0F,0.75F);
            // The marker sits 2.67 pixels per overscan unit along the bar, so 96 puts it at the
            // right end.
            p_Rect(bb_.g_jscrw/2.0F-132.0F+m_Set[14]*2.67F,m_PausedIn-158,8.0F,16.0F);
            if(p_MouseIn_Centered(bb_.g_jscrw/2.0F,m_PausedIn-158,256.0F,16.0F)!=0){
                if(m_mdis==0){
                    m_mdis=1;
                    p_PlaySFX(98,1.0F,1.0F,0.0F);
                    // A tap jumps between the extremes based on the current margin: 32 or more
                    // becomes 1, and anything below becomes 96.
                    if(bb_.g_overscan>1.0F){
                        m_Set[14]=1;
                    }
                    if(bb_.g_overscan<32.0F){
                        m_Set[14]=96;
                    }
                }
            }
            if(p_PlayKeyAll(14,1)!=0){
                if(m_kdis==0){
                    if(m_Set[14]>0){
                        m_Set[14]=m_Set[14]-16;
                        m_kdis=1;
                    }
                }
            }
            if(p_PlayKeyAll(15,1)!=0){
                if(m_kdis==0){
                    if(m_Set[14]<96){
                        m_Set[14]=m_Set[14]+16;
                        m_kdis=1;
                    }
                }
            }
            if(m_Set[14]<1){
                m_Set[14]=1;
            }
            if(m_Set[14]>96){
                m_Set[14]=96;
            }
            bb_.g_overscan=m_Set[14];
        }
        p_SetSize(2.0F,-3717.0F);
        p_SetCol(50.0F,50.0F,250.0F,1.0F);
        if(p_Button(97,bb_.g_jscrw/2.0F,m_PausedIn,3)!=0){
            if(m_mdis==0){
                m_Paused=1;
                m_PausedMove=-1;
                m_mdis=1;
                p_PlaySFX(98,1.0F,0.5F,0.0F);
            }
        }
        if(m_PausedMenu==0){
            p_SetSize(2.5F,-3717.0F);
            p_SetCol(255.0F,255.0F,100.0F,1.0F);
            p_DrawImg(97,bb_.g_jscrw/2.0F,m_PausedIn,6.0F);
            if(p_PlayKeyAll(10,1)!=0){
                if(m_kdis==0){
                    m_Paused=1;
                    m_PausedMove=-1;
                    m_kdis=1;
                    p_PlaySFX(98,1.0F,0.5F,0.0F);
                }
            }
            if(p_PlayKeyAll(3,1)!=0 || p_PlayKeyAll(0,1)!=0){
                if(m_kdis==0){
                    m_PausedMenu=-1;
                    m_kdis=1;
                    p_PlaySFX(98,0.8F,0.5F,0.0F);
                }
            }
            if(p_PlayKeyAll(5,1)!=0){
                if(m_kdis==0){
                    m_PausedMenu=1;
                    m_kdis=1;
                    p_PlaySFX(98,1.2F,0.5F,0.0F);
                }
            }
        }
        p_SetSize(2.0F,-3717.0F);
        p_SetCol(255.0F,50.0F,50.0F,1.0F);
        m_x=(int)(bb_.g_jscrw/2.0F-140.0F);
        m_y=m_PausedIn-64;
        if(m_Orientation==0){
            m_x=(int)(bb_.g_jscrw/2.0F-96.0F);
            m_y=m_PausedIn-96;
        }
        // Quit clears the pause at once and sets m_EndofGame, which p_OnUpdate turns into the
        // game-over sequence and a score record.
        if(p_Button(97,m_x,m_y,1)!=0){
            if(m_mdis==0){
                m_Paused=0;
                m_PausedMove=-1;
                m_PausedIn=-64;
                m_EndofGame=1;
                m_mdis=1;
                p_PlaySFX(98,0.5F,0.5F,0.0F);
            }
        }
        if(m_PausedMenu==-1){
            p_SetSize(2.5F,-3717.0F);
            p_SetCol(255.0F,255.0F,100.0F,1.0F);
            p_DrawImg(97,m_x,m_y,6.0F);
            if(p_PlayKeyAll(10,1)!=0){
                if(m_kdis==0){
                    m_Paused=0;
                    m_PausedMove=-1;
                    m_PausedIn=-64;
                    m_EndofGame=1;
                    m_mdis=1;
                    m_kdis=1;
                    p_PlaySFX(98,0.5F,0.5F,0.0F);
                }
            }
            if(p_PlayKeyAll(5,1)!=0 || p_PlayKeyAll(8,1)!=0){
                if(m_kdis==0){
                    m_PausedMenu=0;
                    m_kdis=1;
                    p_PlaySFX(98,0.8F,0.5F,0.0F);
                }
            }
        }
        p_SetSize(1.0F,-3717.0F);
        p_SetCol(255.0F,255.0F,255.0F,1.0F);
        m_x=(int)(bb_.g_jscrw/2.0F+140.0F);
        m_y=m_PausedIn-64;
        if(m_Orientation==0){
            m_x=(int)(bb_.g_jscrw/2.0F+96.0F);
            m_y=m_PausedIn-96;
        }
        if(m_OptionsOn==0){
            m_CogSpin+=0.2F;
        }
        p_SetRot(0.0F-m_CogSpin*0.66F);
        p_DrawImg(95,m_x,m_y,8.0F);
        p_SetRot(m_CogSpin*0.33F);
        p_DrawImg(95,m_x,m_y,9.0F);
        if(p_Button(95,m_x,m_y,10)!=0){
            if(m_mdis==0){
                m_OptionsOn=1;
                m_mdis=1;
                p_PlaySFX(99,1.0F,1.0F,0.0F);
            }
        }
        if(m_PausedMenu==1){
            p_SetSize(2.5F,-3717.0F);
            p_SetCol(255.0F,255.0F,100.0F,1.0F);
            p_DrawImg(97,m_x,m_y,6.0F);
            if(p_PlayKeyAll(10,1)!=0){
                if(m_kdis==0){
                    m_OptionsOn=1;
                    m_kdis=1;
                    p_PlaySFX(98,1.0F,0.5F,0.0F);
                }
            }
            if(p_PlayKeyAll(3,1)!=0 || p_PlayKeyAll(8,1)!=0){
                if(m_kdis==0){
                    m_PausedMenu=0;
                    m_kdis=1;
                    p_PlaySFX(98,0.8F,0.5F,0.0F);
                }
            }
        }
        // Back closes the panel the same way as resume.
        if(p_PlayKeyAll(99,1)!=0){
            if(m_kdis==0){
                m_kdis=1;
                m_Paused=1;
                m_PausedMove=-1;
                p_PlaySFX(98,1.0F,0.5F,0.0F);
            }
        }
        return 0;
    }
    /**
     * Per-tick overlay for a game. Back (or button 13 on bb_.g_isOuya) or the top-left pause icon
     * opens the pause panel. While paused, p_PauseMenu runs after p_Game so the panel draws over
     * the play field. m_MenuIn is kept at -32 so the menu slides in again afterwards.
     */
    public final int p_InGame(){
        p_ResetDraw();
        m_MenuIn=-32;
        // && binds tighter than ||, so button 13 needs bb_.g_isOuya while back works everywhere.
        if(p_PlayKeyAll(99,1)!=0 || p_PlayKeyAll(13,1)!=0 && bb_.g_isOuya==1){
            if(m_Paused==0){
                if(m_kdis==0){
                    m_kdis=1;
                    m_Paused=1;
                    m_PausedMove=1;
                    m_PausedMenu=0;
                    p_PlaySFX(98,1.0F,0.5F,0.0F);
                }
            }
        }
        if(m_ScreenshotMode==0){
            if(p_Button(97,16.0F,16.0F,0)!=0){
                if(m_Paused==0){
                    m_Paused=1;
                    m_PausedMove=1;
                    m_mdis=1;
                    m_PausedMenu=0;
                    p_PlaySFX(98,1.0F,0.5F,0.0F);
                }
            }
        }
        if(m_Paused==1){
            p_PauseMenu();
        }
        return 0;
    }
    /**
     * Streams sfx/<name>.ogg with the loop flag passed through, stopping any current tune first.
     * It starts only in sound modes 1 and 3 and otherwise leaves music stopped.
     */
    public final int p_PlayTune(String t_fname,int t_floop){
        String t_file="sfx/"+t_fname;
        t_file=t_file+".ogg";
        if(m_J_MusicPlaying!=0){
            bb_audio.g_StopMusic();
            m_J_MusicPlaying=0;
        }
        if(m_J_MusicPlaying==0){
            if(m_Set[5]==1 || m_Set[5]==3){
                bb_audio.g_PlayMusic(t_file,t_floop);
                m_J_MusicPlaying=1;
            }
        }
        return 0;
    }
    /**
     * Re-randomises the star field. A count of 1-499 replaces m_MostStars and anything else keeps
     * it; the inclusive loop fills count+1 stars of 10 floats each, spread 8 pixels beyond the
     * screen edges.
     */
    public final int p_ResetStars(int t_newfigure){
        if(t_newfigure>0 && t_newfigure<500){
            m_MostStars=t_newfigure;
        }
        for(int t_astar=0;t_astar<=m_MostStars;t_astar=t_astar+1){
            m_Star[t_astar*10+0]=p_Rand(0.0F,255.0F);
            m_Star[t_astar*10+1]=bb_random.g_Rnd2(-8.0F,bb_.g_jscrw+8.0F);
            m_Star[t_astar*10+2]=bb_random.g_Rnd2(-8.0F,bb_.g_jscrh+8.0F);
            m_Star[t_astar*10+3]=bb_random.g_Rnd2(0.2F,0.8F);
            m_Star[t_astar*10+5]=bb_random.g_Rnd2(0.0F,360.0F);
            m_Star[t_astar*10+6]=bb_random.g_Rnd2(-0.5F,0.5F);
        }
        return 0;
    }
    /**
     * Frees every particle by zeroing its type slot; other slots keep old values until the next
     * spawn overwrites them.
     */
    public final int p_ResetParticles(int t_newfigure){
        if(t_newfigure>0 && t_newfigure<500){
            m_MostParticles=t_newfigure;
        }
        for(int t_apart=0;t_apart<=m_MostParticles;t_apart=t_apart+1){
            m_Part[t_apart*10+0]=0.0F;
        }
        return 0;
    }
    /**
     * Zeroes the first 500 player slots, using m_n as the counter.
     */
    public final int p_ResetPlayers(){
        for(m_n=0;m_n<=499;m_n=m_n+1){
            m_plr[m_n]=0.0F;
        }
        return 0;
    }
    /**
     * Starts a game of type m_GameType. It clears pause and score, switches to mode 10, sets the
     * enemy limit (8, 12 or 16), starts music and resets effects. It then builds a random 64 by 64
     * level, puts the player at cell 32,32 with 10 health, and places one type 1 object per band
     * of four rows.
     */
    public final int p_LoadGame(){
        m_Paused=0;
        m_Score=0;
        m_EndofGame=0;
        m_Ending=0;
        m_GameMode=10;
        m_maxbads=8;
        if(m_GameType==2){
            m_maxbads=12;
        }
        if(m_GameType==3){
            m_maxbads=16;
        }
        m_scrx=0.0F;
        m_scry=0.0F;
        m_aimx=0.0F;
        m_aimy=0.0F;
        if(bb_.g_HasMusicStream==1){
            p_PlayTune("Origins",1);
        }
        if(bb_.g_HasMusic==1){
            if(m_GameType==1){
                m_MusicPlayer.p_JM_StartTune("Sheep Goes Left/Tune_12",37171650,100);
            }
            if(m_GameType==2){
                m_MusicPlayer.p_JM_StartTune("Retro/Manic Miner",37171650,100);
            }
            if(m_GameType==3){
                m_MusicPlayer.p_JM_StartTune("Retro/MarioEsque",37171650,100);
            }
        }
        p_ResetStars(100);
        p_ResetParticles(250);
        p_ResetPlayers();
        for(m_n=1;m_n<=4;m_n=m_n+1){
            m_plr[m_n*100]=1.0F;
            m_plr[m_n*100+1]=128.0F;
            m_plr[m_n*100+2]=bb_.g_jscrh/5.0F*m_n;
        }
        // Seeding from the clock gives a different level each game; the 33 discarded draws only
        // advance the generator.
        bb_random.g_Seed=bb_app.g_Millisecs();
        for(m_m=0;m_m<=32;m_m=m_m+1){
            m_r=(int)bb_random.g_Rnd2(0.0F,4.0F);
        }
        // m_h is the column of the floor gap and m_s the column where a diagonal run starts (-8
        // for the first band, which keeps it off the grid). m_d is the run's direction and m_t how
        // it is copied to the other half.
        m_h=(int)bb_random.g_Rnd2(6.0F,26.0F);
        m_s=-8;
        m_d=0;
        m_t=0;
        for(m_y=0;m_y<=63;m_y=m_y+1){
            // Columns run from 63 down to 0, so new values chosen at column 0 of a floor row apply
            // to the three rows of the next band.
            for(m_x=63;m_x>=0;m_x=m_x+-1){
                m_grid[m_y*64+m_x]=0.0F;
                // Columns 0 and 63 get wall values 3 and 4, which become 11 and 12 on floor rows.
                if(m_x==0){
                    m_grid[m_y*64+m_x]=3.0F;
                }
                if(m_x==63){
                    m_grid[m_y*64+m_x]=4.0F;
                }
                // A diagonal run of three cells climbs from the floor. Rows 2, 1 and 0 of a band
                // hold value 1 at s+1, s+2, s+3 when m_d is 1, or value 2 at s-1, s-2, s-3 when
                // m_d is 0.
                if(m_x==m_s+1){
                    if(m_y%4==2){
                        if(m_d==1){
                            m_grid[m_y*64+m_x]=1.0F;
                        }
                    }
                }
                if(m_x==m_s-1){
                    if(m_y%4==2){
                        if(m_d==0){
                            m_grid[m_y*64+m_x]=2.0F;
                        }
                    }
                }
                if(m_x==m_s+2){
                    if(m_y%4==1){
                        if(m_d==1){
                            m_grid[m_y*64+m_x]=1.0F;
                        }
                    }
                }
                if(m_x==m_s-2){
                    if(m_y%4==1){
                        if(m_d==0){
                            m_grid[m_y*64+m_x]=2.0F;
                        }
                    }
                }
                if(m_x==m_s+3){
                    if(m_y%4==0){
                        if(m_d==1){
                            m_grid[m_y*64+m_x]=1.0F;
                        }
                    }
                }
                if(m_x==m_s-3){
                    if(m_y%4==0){
                        if(m_d==0){
                            m_grid[m_y*64+m_x]=2.0F;
                        }
                    }
                }
                // A second run is copied 32 columns to the right (m_t 0), or mirrored into column
                // 64-x with the values 1 and 2 swapped (m_t 1).
                m_e=m_x+32;
                if(m_t==1){
                    m_e=64-m_x;
                }
                if(m_t==0){
                    if(m_s>-1){
                        m_e=m_x+32;
                        if(m_x==m_s+1){
                            if(m_y%4==2){
                                if(m_d==1){
                                    m_grid[m_y*64+m_e]=1.0F;
                                }
                            }
                        }
                        if(m_x==m_s-1){
                            if(m_y%4==2){
                                if(m_d==0){
                                    m_grid[m_y*64+m_e]=2.0F;
                                }
                            }
                        }
                        if(m_x==m_s+2){
                            if(m_y%4==1){
                                if(m_d==1){
                                    m_grid[m_y*64+m_e]=1.0F;
                                }
                            }
                        }
                        if(m_x==m_s-2){
                            if(m_y%4==1){
                                if(m_d==0){
                                    m_grid[m_y*64+m_e]=2.0F;
                                }
                            }
                        }
                        if(m_x==m_s+3){
                            if(m_y%4==0){
                                if(m_d==1){
                                    m_grid[m_y*64+m_e]=1.0F;
                                }
                            }
                        }
                        if(m_x==m_s-3){
                            if(m_y%4==0){
                                if(m_d==0){
                                    m_grid[m_y*64+m_e]=2.0F;
                                }
                            }
                        }
                    }
                }
                if(m_t==1){
                    if(m_s>-1){
                        m_e=64-m_x;
                        if(m_x==m_s-1){
                            if(m_y%4==2){
                                if(m_d==0){
                                    m_grid[m_y*64+m_e]=1.0F;
                                }
                            }
                        }
                        if(m_x==m_s+1){
                            if(m_y%4==2){
                                if(m_d==1){
                                    m_grid[m_y*64+m_e]=2.0F;
                                }
                            }
                        }
                        if(m_x==m_s-2){
                            if(m_y%4==1){
                                if(m_d==0){
                                    m_grid[m_y*64+m_e]=1.0F;
                                }
                            }
                        }
                        if(m_x==m_s+2){
                            if(m_y%4==1){
                                if(m_d==1){
                                    m_grid[m_y*64+m_e]=2.0F;
                                }
                            }
                        }
                        if(m_x==m_s-3){
                            if(m_y%4==0){
                                if(m_d==0){
                                    m_grid[m_y*64+m_e]=1.0F;
                                }
                            }
                        }
                        if(m_x==m_s+3){
                            if(m_y%4==0){
                                if(m_d==1){
                                    m_grid[m_y*64+m_e]=2.0F;
                                }
                            }
                        }
                    }
                }
                // Every fourth row (y mod 4 = 3) is a floor: 8 is added to the cell. The three
                // columns around m_h and their copies are cleared to leave a gap, except on the
                // bottom row, and the run's start column gets 9 or 10.
                if(m_y%4==3){
                    m_grid[m_y*64+m_x]=m_grid[m_y*64+m_x]+8.0F;
                    if(bb_math.g_Abs(m_x-m_h)<2 && m_y<63){
                        m_grid[m_y*64+m_x]=0.0F;
                        m_grid[m_y*64+m_e]=0.0F;
                    }
                    if(m_x==m_s && m_d==1){
                        m_grid[m_y*64+m_x]=9.0F;
                    }
                    if(m_x==m_s && m_d==0){
                        m_grid[m_y*64+m_x]=10.0F;
                    }
                    if(m_x==m_s && m_d==0 && m_t==1){
                        m_grid[m_y*64+m_e]=9.0F;
                    }
                    if(m_x==m_s && m_d==1 && m_t==1){
                        m_grid[m_y*64+m_e]=10.0F;
                    }
                    if(m_x==m_s && m_d==1 && m_t==0){
                        m_grid[m_y*64+m_e]=9.0F;
                    }
                    if(m_x==m_s && m_d==0 && m_t==0){
                        m_grid[m_y*64+m_e]=10.0F;
                    }
                    // At column 0 of each floor row the next band's direction, copy mode, run
                    // column and gap are drawn. The draw repeats until the run is more than 6
                    // columns from both the new and the previous gap.
                    if(m_x==0){
                        m_d=(int)bb_random.g_Rnd2(0.0F,1.9F);
                        m_t=(int)bb_random.g_Rnd2(0.0F,1.9F);
                        m_w=m_h;
                        do{
                            m_s=(int)bb_random.g_Rnd2(6.0F,26.9F);
                            m_h=(int)bb_random.g_Rnd2(6.0F,26.9F);
                        }while(!(bb_math.g_Abs(m_s-m_h)>6 && bb_math.g_Abs(m_w-m_s)>6));
                    }
                }
            }
        }
        m_plr[1]=32.0F;
        m_plr[2]=32.0F;
        m_plr[3]=0.0F;
        m_plr[4]=0.0F;
        m_plr[55]=10.0F;
        // Clears object slots 0 through 1050 so nothing from the last game survives.
        for(m_n=0;m_n<=1050;m_n=m_n+1){
            m_obj[m_n]=0.0F;
        }
        // Object n (1-16) goes at a random column of row n*4-2 that is empty and has a plain floor
        // (value exactly 8) below it, and is placed on that floor row.
        for(m_n=1;m_n<=16;m_n=m_n+1){
            do{
                m_y=m_n*4-2;
                m_x=(int)bb_random.g_Rnd2(4.0F,60.0F);
                m_f=0;
                if(m_grid[m_y*64+m_x]==0.0F){
                    if(m_grid[(m_y+1)*64+m_x]==8.0F){
                        m_f=1;
                    }
                }
            }while(!(m_f==1));
            m_obj[m_n*10+1]=m_x;
            m_obj[m_n*10+2]=m_y+1;
            m_obj[m_n*10+0]=1.0F;
        }
        return 0;
    }
	/**
	 * Returns the place the current score takes in the best table of m_GameType ("1st!" to "10th",
	 * or "" when it reaches none) and leaves the 1-based place in m_n for the caller. A score
	 * equal to an entry counts as reaching that place.
	 */
	public final String p_MyNth(){
		String t_fout="";
		m_n=0;
		for(m_m=0;m_m<=9;m_m=m_m+1){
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
	 * Draws the game-over overlay, timed by m_Ending. In mode 10 it counts up one per tick: the
	 * fade alpha is m_Ending/40 up to 0.7, and the bars and "GAME" "OVER" slide 12 pixels per tick
	 * until 45% of the height. At 90 (1.5 seconds at 60 ticks) it switches to mode 2, which
	 * records the score. In the menu m_Ending restarts at 75 and drops 2 per tick, so the overlay
	 * fades out over 38 ticks.
	 */
	public final int p_GameOver(){
		if(m_Ending>0){
			float t_floaty=(float)(m_Ending)/40.0f;
			if(t_floaty>0.7f){
				t_floaty=0.7f;
			}
			p_SetCol(0.0f,0.0f,0.0f,t_floaty);
			p_Rect(-1.0f,-1.0f,bb_.g_jscrw+2.0f,bb_.g_jscrh+2.0f);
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
			// p_MyNth is called for its m_n result; non-zero means the score made the best table.
			// In the menu the score is already in the table, so it finds its own entry.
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
	/**
	 * Credits screen built from square tiles of the larger of width/12 and height/12, as many as
	 * fit each way, centred. m_p = 30 - m_CreditsIn drives the opening: tiles start pushed outward
	 * by m_p*q*|q| from the middle and grow to full size over the first 20 ticks, while alpha
	 * follows m_CreditsIn/30. Inside are a scrolling credit list, two readout discs, a cog and the
	 * logo. A tap or button 15, 10 or 11 closes it.
	 */
	public final int p_CreditBox(){
		p_ResetDraw();
		m_credx=9;
		m_credy=9;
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
				// Shifting q away from zero on the low side means no row or column stays still
				// while m_p is non-zero.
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
					// In the second-to-last row the inner panels from column 4 to credx-3 are
					// widened, with the one at credx-3 trimmed, so they join into one strip.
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
					// Border colours are gradients of 512/(count-2) per tile, clamped to 0-255.
					// The top row runs from green to red left to right, the sides blend down the
					// rows, and the bottom runs from black toward white.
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
		// The list scrolls 0.3 pixels per tick (1.8 with up or down held). Every 16 pixels the
		// offset wraps and m_credscrB moves on one line.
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
			// Eight lines are drawn around the centre, fading with distance: alpha = 1 -
			// clamp(|(n*16 + offset)/40| - 0.3, 0, 1), so lines more than about 52 pixels away
			// vanish.
			float t_fp=bb_math.g_Abs2(((float)(m_n*16)+m_credscrA)/40.0f)-0.3f;
			if(t_fp<0.0f){
				t_fp=0.0f;
			}
			if(t_fp>1.0f){
				t_fp=1.0f;
			}
			p_Alpha(1.0f-t_fp);
			// Line indices wrap modulo length-1, with negative remainders moved back into range,
			// so the list repeats.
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
		// The top-left disc shows the device size and update rate; the top-right disc shows the
		// virtual size and render rate.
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
		// Any press closes the box; m_CreditsIn then counts down in p_OnUpdate so it slides out.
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
	 * Badge texts as "name|detail"; only badge 0 has one, and any other id returns an empty
	 * string.
	 */
	public final String p_BadgeID(int t_fn){
		if(t_fn==0){
			return "Test Badge|This is a Test Badge which has no purpose.";
		}
		return "";
	}
	/**
	 * Text before the '|' of the badge string.
	 */
	public final String p_BadgeName(int t_fn){
		return bb_std_lang.split(p_BadgeID(t_fn),"|")[0];
	}
	/**
	 * Text after the first '|' of the badge string.
	 */
	public final String p_BadgeDetail(int t_fn){
		return bb_std_lang.split(p_BadgeID(t_fn),"|")[1];
	}
	/**
	 * Draws the badge panel and its scroll. Up and down move the aim 16 pixels, and a drag right
	 * of the panel's left edge moves it 1.5 times the pointer movement. The aim never goes above
	 * 0, and the shown offset closes a sixth of the gap per tick, snapping within 6. A chosen
	 * badge (m_q) gets a detail panel with its large image and text.
	 */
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
		if(m_BadgesAimScr>0.0f){
			m_BadgesAimScr=0.0f;
		}
		if(m_md>0 && m_mx>bb_.g_jscrw*0.12f){
			m_d=m_mwy-m_my;
			m_BadgesAimScr-=(float)(m_d)*1.5f;
		}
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
	 * Queues a rectangle and reports whether any active touch falls inside it. The accepted area
	 * runs from 6 pixels before its left and top edges to 12 pixels past its right and bottom
	 * edges.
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
	/**
	 * Options panel that slides down over whatever is below. It sets m_kdis and m_mdis every tick
	 * so the screen underneath ignores input, and uses its own latches m_Okdis and m_Omdis, held
	 * set until the slide-in reaches 30. Rows are numbered in m_o as drawn: back is 0, then sound,
	 * wallpaper, character mode when not on bb_.g_isOuya, and credits and quit when not paused.
	 * Key navigation stops at the last row that exists.
	 */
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
		if(m_OptionsIn != 30){
			m_Okdis = 1;
			m_Omdis = 1;
		}
		this.p_SetCol(150,75,0,.85F);
		// The panel and back cog start offset by 24 and 12 pixels per step of m_OptionsIn below
		// 30, and reach their places when it is 30.
		this.p_Rect(50,0+(30-m_OptionsIn)*24,bb_.g_jscrw-100,bb_.g_jscrh);
		this.p_SetCol(255,255,255,1);
		m_CogSpin+=.2F;
		this.p_SetSize(1.5F,-3717);
		if(m_OptionsSelect == 0){this.p_SetSize(2,-3717);}
		m_x = 100-(30-m_OptionsIn)*12;
		m_y = 60;
		this.p_SetRot(0-m_CogSpin*.66F);this.p_DrawImg(95,m_x,m_y,8);
		this.p_SetRot(m_CogSpin*.33F);this.p_DrawImg(95,m_x,m_y,9);
		m_s = 10;
		this.p_SetRot(m_CogSpin);
		m_a=this.p_Button(95,m_x,m_y,m_s);
		if(this.p_PlayKeyAll(99,1)!=0){m_a = 1;}
		// Leaving saves the settings, so a changed sound mode or wallpaper persists.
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
			this.p_Rect(bb_.g_jscrw*.6F-132+(m_Set[14]*2.67F),m_y-8,8,16);
			//Mouse Touch Check!-------------------------------
			if(this.p_MouseIn_Centered(bb_.g_jscrw*.6F,m_y-8,256,16)!=0 && m_Omdis==0){
				m_Omdis = 1;
				this.p_PlaySFX(98,1.0F,1.0F,0.0F);
				// A tap on the bar sets 1 when the margin is 32 or more and 96 otherwise.
				if(bb_.g_overscan>1)m_Set[14] = 1;
				if(bb_.g_overscan<32)m_Set[14] = 96;
			}
			if(this.p_PlayKeyAll(14,1)!=0){
				if(m_Okdis == 0){
					// Steps of 16 are clamped to 1-96 afterwards, so 1 cannot go lower; from 1,
					// four steps up give 65.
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
		// A highlighted row is activated by any of buttons 10-15, just as a tap on the row itself
		// activates it.
		if(m_OptionsSelect == m_o && ( this.p_PlayKeyAll(10,1)!=0 || this.p_PlayKeyAll(11,1)!=0 || this.p_PlayKeyAll(12,1)!=0 || this.p_PlayKeyAll(13,1)!=0 || this.p_PlayKeyAll(14,1)!=0 || this.p_PlayKeyAll(15,1)!=0 )){m_a = 1;}
		this.p_SetCol(255,255,255,1);
		this.p_SetSize(2,-3717);
		//Set Wording
		if(bb_.g_HasMusic==0 && bb_.g_HasMusicStream==0){
		if(m_Set[5]==0){this.p_Text(m_x,m_y,"Sound : Off",0.0F,0.0F);}
		if(m_Set[5]==1){this.p_Text(m_x,m_y,"Sound : On",0.0F,0.0F);}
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
			// With music available the sound mode cycles 0 off, 1 effects and music, 2 effects, 3
			// music. The tune stops for 2 and 0 and restarts during a game for 1 and 3; without
			// music the mode toggles between 0 and 1.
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
			// Wallpaper frames cycle 0-3; the menu and game backgrounds both read m_Set[1].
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
			if(m_a!=0 && m_Okdis==0 && m_Omdis==0){
				// Toggling character mode also clears m_but 0-19 so no half-pressed state carries
				// over.
				bb_.g_iCadeControls=1-bb_.g_iCadeControls;
				this.p_iCade(bb_.g_iCadeControls);
				m_Okdis = 1;
				m_Omdis = 1;
				this.p_PlaySFX(99,1.0F,1.0F,0.0F);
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
				// Credits replaces the options panel directly and releases its latches.
				m_CreditsOn = 1;
				m_Okdis = 0;
				m_Omdis = 0;
				m_OptionsOn = 0;
			}
			
		}
		if(m_Paused==0 && bb_.g_isOuya == 1){
			m_o+=1;
			m_x=(int)(bb_.g_jscrw-264);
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
				// Quit calls bb_std_lang.error.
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
		// Up or left and down or right move the highlighted row within 0..m_o.
		if(m_Okdis==0 && (this.p_PlayKeyAll(0,1)!=0 || this.p_PlayKeyAll(3,1)!=0) && m_OptionsSelect > 0){
			m_OptionsSelect -=1;
			m_Okdis = 1;
			this.p_PlaySFX(99,1.0F,1.0F,0.0F);
		}
		if(m_Okdis==0 && (this.p_PlayKeyAll(8,1)!=0 || this.p_PlayKeyAll(5,1)!=0) && m_OptionsSelect < m_o){
			m_OptionsSelect +=1;
			m_Okdis = 1;
			this.p_PlaySFX(99,1.0F,1.0F,0.0F);
		}
		
		// The local latches clear only when no pointer is down and no logical button is held.
		if(m_mdAll==0){m_Omdis=0;}
		if( this.p_PlayKeyAll(0,1)==0 && this.p_PlayKeyAll(3,1)==0 && this.p_PlayKeyAll(5,1)==0 && this.p_PlayKeyAll(8,1)==0 && this.p_PlayKeyAll(10,1)==0 && this.p_PlayKeyAll(11,1)==0 && this.p_PlayKeyAll(12,1)==0 && this.p_PlayKeyAll(13,1)==0 && this.p_PlayKeyAll(14,1)==0 && this.p_PlayKeyAll(15,1)==0  && this.p_PlayKeyAll(16,1)==0 && this.p_PlayKeyAll(17,1)==0 && this.p_PlayKeyAll(99,1)==0){m_Okdis=0;}
		
		this.p_ResetDraw();
		return 0;
	}
	/**
	 * Loads sfx/NNN.wav with the number zero-padded to three digits: 7 gives sfx/007.wav and 42
	 * gives sfx/042.wav.
	 */
	public final int p_LoadSFX(int t_fs){
		if(t_fs<10){m_sfx[t_fs] = bb_audio.g_LoadSound("sfx/00"+String.valueOf(t_fs)+".wav");}
		if(t_fs>9 && t_fs<100){m_sfx[t_fs] = bb_audio.g_LoadSound("sfx/0"+String.valueOf(t_fs)+".wav");}
		if(t_fs>99){m_sfx[t_fs] = bb_audio.g_LoadSound("sfx/"+String.valueOf(t_fs)+".wav");}
		return 0;
	}
	/**
	 * Loads one asset per tick, chosen by m_J_Loader, so the spinner from p_WaitStart(1) keeps
	 * moving between loads; p_OnUpdate calls it after the screens while m_J_Loader is above 0.
	 * After step 23 the default case sets the counter to 0, which ends loading and hands control
	 * back to the screens; no increment follows that case.
	 */
	public final int p_Loader(){
		//Pick the retina scale from the device size-----------------------------------------------
		m_J_Retina = 1;
		m_J_RetinaD = 1.0F;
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
			// Sound 96 is loaded in step 1 because step 4 plays it as the start jingle, once per
			// run.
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
				m_J_Loader = 0;
		}
		if(m_J_Loader>0){m_J_Loader=m_J_Loader+1;}
		// p_WaitStart clears the queue with p_CLS2D, so anything queued earlier this tick is
		// discarded and only the loading screen shows.
		this.p_WaitStart(1);
		return 0;
	}
	/**
	 * Same box test as p_Button, but only for touch slot 0 and without setting m_o; it drags the
	 * on-screen pad while paused.
	 */
	public final int p_Button0(int t_fi,float t_fx,float t_fy,int t_ff){
		int t_fn=0;
		this.p_DrawImg(t_fi,t_fx,t_fy,t_ff);
		return (m_tx[t_fn]>t_fx-m_imgd[t_fi*3]*m_J_RetinaD*m_J_Scale_X*.5F && m_tx[t_fn]<m_imgd[t_fi*3]*m_J_RetinaD*m_J_Scale_X*.5F+t_fx && m_ty[t_fn]>t_fy-m_imgd[t_fi*3+1]*m_J_RetinaD*m_J_Scale_Y*.5F && m_ty[t_fn]<m_imgd[t_fi*3+1]*m_J_RetinaD*m_J_Scale_Y*.5F+t_fy && m_mdAll>0)?1:0;
	}
	/**
	 * Draws up to 13 earned-badge notices stacked up from the bottom, 34 pixels apart. A notice's
	 * tick counts up from 1: it slides in 16 pixels per tick from -160 to 0, holds, slides out
	 * over its last 10 ticks and is cleared after 240. At tick 5 and at tick 235 it sits at -80.
	 */
	public final int p_ShowBadges(){
		p_ResetDraw();
		m_w=160;
		m_b=0;
		while(m_b<=12){
			if(m_BadgeTick[m_b]>0){
				m_BadgeTick[m_b]=m_BadgeTick[m_b]+1;
				m_x=-m_w+m_BadgeTick[m_b]*16;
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
				p_Text((float)(m_x+16),4.0f+(bb_.g_jscrh-(float)((m_b+1)*34)),p_BadgeName(m_BadgeGet[m_b]),.0f,.0f);
				// Only badges below 64 have a frame in the 64-frame badge sheet.
				if(m_BadgeGet[m_b]<64){
					p_SetSize(0.5f,-3717.0f);
					p_DrawImg(80,(float)(m_x+(m_w-16)),(bb_.g_jscrh-(float)((m_b+1)*34))+16.0f,(float)(m_BadgeGet[m_b]));
					p_SetSize(1.0f,-3717.0f);
				}
			}
			m_b=m_b+1;
		}
		return 0;
	}
	/**
	 * One tick of the app: reads hotkeys and timing, converts the mouse and touches to virtual
	 * pixels and manages the input latches. It then runs the screen for m_GameMode and its
	 * overlays, followed by the loader, character input, on-screen controls, the accelerometer
	 * display and badge notices. The mode dispatch runs only while m_J_Loader is 0, and later
	 * draws here land on top of earlier ones.
	 */
	@Override
	public final int p_OnUpdate(){
		//Control Code
		if(bb_.g_isOuya==0){
			// Button 19 is a single-hit back signal: one key outside bb_.g_isOuya, pad 0 button 14
			// on it.
			m_but[19]=bb_input.g_KeyHit(416);
		}
		if(bb_.g_isOuya==1){
			m_but[19]=((bb_input.g_JoyHit(14,0)>0)?1:0);
		}
		// Hotkey hits toggle debug text and screenshot mode (which hides the HUD and pause icon);
		// another calls bb_std_lang.error.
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
			// Streamed music pauses and resumes with m_Paused.
			if(m_Paused!=0 && m_J_MusicPlaying==1){
				bb_audio.g_PauseMusic();
			}
			if(m_Paused==0 && m_J_MusicPlaying==1){
				bb_audio.g_ResumeMusic();
			}
		}
		//Get FPS, Scale mouse and Pause loop
		if(bb_app.g_Millisecs()-m_lmsu>0){
			m_fpsu=1000/(bb_app.g_Millisecs()-m_lmsu);
		}
		m_fpsua=(m_fpsua*9+m_fpsu)/10;
		m_lmsu=bb_app.g_Millisecs();
		if(bb_.g_HasMusic==1){
			m_MusicPlayer.p_JM_Alive_U(m_Paused,(m_Set[5]==1 || m_Set[5]==3?1:0));
		}
		// The previous pointer position is kept for drag deltas. The conversion undoes
		// p_OnRender's mapping: subtract the overscan (aspect-scaled for Y), then divide by the
		// scale.
		m_mwx=m_mx;
		m_mwy=m_my;
		float t_scan=bb_.g_overscan*((float)(bb_app.g_DeviceHeight())/(float)(bb_app.g_DeviceWidth()));
		m_mx=(int)((bb_input.g_MouseX()-bb_.g_overscan)/m_scaleX);
		m_my=(int)((bb_input.g_MouseY()-t_scan)/m_scaleY);
		// On the tick a press starts, the previous position is set to the current one, so the
		// first drag delta is 0 rather than a jump from where the pointer was.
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
			// Released touch slots are parked at -3717 so no button box can contain them.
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
		m_md=bb_input.g_MouseDown(0);
		// The pointer latch clears only once nothing is pressed.
		if(m_mdAll==0){
			m_mdis=0;
		}
		if(m_mdel>0){
			m_mdel-=1;
		}
		// On bb_.g_isOuya pointer input is switched off and input is treated as pad input.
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
		// In the menu, back closes credits or badges; the options panel handles back itself.
		if(m_kdis==0 && m_mdis==0 && p_PlayKeyAll(99,1)!=0 && m_GameMode==1 && (m_CreditsOn==1 || m_OptionsOn==1 || m_BadgesOn==1)){
			m_CreditsOn=0;
			m_BadgesOn=0;
			m_kdis=1;
			m_mdis=1;
		}
		// While options are open the latches are forced on every tick so the screens below ignore
		// input.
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
			// The game-over overlay runs in mode 10 once the game has ended, and in modes 1 and 2
			// so it can fade out over the menu.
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
			// Credits and options slide in and out by stepping m_CreditsIn and m_OptionsIn one per
			// tick between 0 and 30; each box keeps drawing until its counter is back at 0.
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
		while(m_n<=18){
			// Value 2 from character input survives; only the value 1 from on-screen buttons is
			// cleared.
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
			// The pad's X is measured from the left edge and its Y from the bottom; the size is in
			// tenths, 8-25 giving 0.8-2.5.
			m_DPadX=m_Set[10];
			m_DPadY=(int)(bb_.g_jscrh-(float)(m_Set[11]));
			m_DPadZ=(float)(m_Set[12])/10.0f;
			//D-Pad
			p_ResetDraw();
			p_SetCol(255.0f,255.0f,255.0f,0.6f);
			p_SetSize(m_DPadZ,-3717.0f);
			// Arrows sit 32 pixels times the size from the centre, and each sets its button only
			// while not paused.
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
				p_SetSize(3.0f,-3717.0f);
				// While paused, a single touch on the pad moves it to touch 0's position, stored
				// in bottom-relative form.
				if(p_Button0(94,(float)(m_DPadX),(float)(m_DPadY),0)!=0 && m_td[1]==0){
					m_Set[10]=m_tx[0];
					m_Set[11]=(int)(bb_.g_jscrh-(float)(m_ty[0]));
				}
				//Reset two touch values
				if(m_td[1]==0){
					m_e=0;
					m_z=0;
				}
				//When 2 touches are active scale the D-Pad
				if(m_td[0]!=0 && m_td[1]!=0){
					// m_d is minus the gap between two touches in 16-pixel steps, so touches 160
					// apart give -10. Spreading them to 192 gives -12 on the next tick, and the
					// size grows by 2 tenths.
					m_d=m_tx[0]-m_tx[1];
					if(m_tx[1]<m_tx[0]){
						m_d=m_tx[1]-m_tx[0];
					}
					m_d=m_d/16;
					// The first two-touch frame only records a baseline. The new size is clamped
					// to 8..25 on the next frame.
					// The baseline is kept in m_z, since p_Game reuses m_f every frame.
					if(m_e==1){
						m_Set[12]=m_Set[12]-(m_d-m_z);
					}
					m_z=m_d;
					m_e=1;
				}
			}						
			//A & B
			p_SetSize(1.5f*m_DPadZ,-3717.0f);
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
			p_SetSize(1.5f,-3717.0f);
			p_SetCol(255.0f,255.0f,255.0f,0.8f);
			// Readings are taken relative to the level point, eased a quarter of the way per tick
			// and snapped within 0.005.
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
			p_SetSize(1.0f,-3717.0f);
			p_Oval(24.0f+m_J_AXU*20.0f,(bb_.g_jscrh-24.0f)+m_J_AYU*20.0f,4.0f,4.0f);			
		}
		// Character controller mode zeroes the accelerometer values.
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
				p_Text(16.0f,0.5f*bb_.g_jscrh,String.valueOf(m_fpsra)+":"+String.valueOf(m_scaleX)+","+String.valueOf(m_scaleY),.0f,.0f);
			}
			if(bb_.g_AccelerometerControls==0 || bb_.g_iCadeControls==1){
				p_Text(16.0f,bb_.g_jscrh-16.0f,String.valueOf(m_fpsra)+":"+String.valueOf(m_scaleX)+","+String.valueOf(m_scaleY),.0f,.0f);
			}
		}
		// Badge notices are queued last so they sit above everything else drawn this tick.
		p_ShowBadges();
		return 0;
	}
}
