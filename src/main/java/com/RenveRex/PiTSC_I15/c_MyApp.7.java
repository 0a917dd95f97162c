package com.RenveRex.PiTSC_I15;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
    int m_GameMode=0;
    c_JMPlayer m_MusicPlayer=(new c_JMPlayer().m_JMPlayer_new());
    int m_GameType=0;
    int m_MenuIn=0;
    int m_Paused=0;
    int m_PausedMove=0;
    int m_PausedIn=0;
    int m_n=0;
    int[] m_Set=new int[25];
    int m_w=0;
    int m_h=0;
    int m_r=0;
    int m_Orientation=0;
    int m_ScreenshotMode=0;
    int m_J_MusicPlaying=0;
    int[] m_td=new int[10];
    int[] m_tx=new int[10];
    int[] m_ty=new int[10];
    int m_mdis=0;
    int m_kdis=0;
    int m_OptionsOn=0;
    int m_t=0;
    int m_s=0;
    int m_m=0;
    float m_CogSpin=0.0F;
    int m_y=0;
    int m_x=0;
    int m_d=0;
    int m_Score=0;
    float m_scrx=0.0F;
    float m_aimx=0.0F;
    float m_scry=0.0F;
    float m_aimy=0.0F;
    float[] m_grid=new float[100000];
    float[] m_plr=new float[512];
    int m_EndofGame=0;
    int m_f=0;
    float[] m_obj=new float[1100];
    int m_MostParticles=250;
    float[] m_Part=new float[5100];
    int m_maxbads=0;
    int m_PausedMenu=0;
    int m_Ending=0;
    int m_MostStars=100;
    float[] m_Star=new float[5100];
    int m_e=0;

    /**
     * Returns 1 if any of the 10 active touches lies strictly inside the box centred on (fx,fy).
     * Edges do not count: fx=100 and fw=20 accept x from 91 to 109.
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
    public final int p_PauseMenu(){
        p_ResetDraw();
        // The dim grows with the panel's travel: with jscrh=720 and the panel at 360, alpha is
        // 360/576=0.625.
        p_SetCol(0.0F,0.0F,0.0F,bb_math.g_Abs(m_PausedIn)/(bb_.g_jscrh*0.8F));
        p_Rect(0.0F,0.0F,bb_.g_jscrw,bb_.g_jscrh);
        // The panel moves 24 px per call until it reaches half the screen height, so it can
        // overshoot by up to 23 px.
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
        // While sliding out the game stays paused; once the panel passes -32, m_Paused drops to 0
        // and p_InGame stops calling this.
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
        if(bb_.g_isOuya==1){
            p_ResetDraw();
            p_SetSize(2.0F,-3717.0F);
            p_Text(bb_.g_jscrw/2.0F,m_PausedIn-150,"L1 <      Overscan      > R1",1.0F,1.0F);
            p_SetCol(0.0F,128.0F,255.0F,0.5F);
            p_SetSize(1.0F,-3717.0F);
            p_Rect(bb_.g_jscrw/2.0F-128.0F,m_PausedIn-154,256.0F,9.0F);
            p_SetCol(255.0F,255.0F,0.0F,0.75F);
            p_Rect(bb_.g_jscrw/2.0F-132.0F+m_Set[14]*2.67F,m_PausedIn-158,8.0F,16.0F);
            if(p_MouseIn_Centered(bb_.g_jscrw/2.0F,m_PausedIn-158,256.0F,16.0F)!=0){
                if(m_mdis==0){
                    m_mdis=1;
                    p_PlaySFX(98,1.0F,1.0F,0.0F);
                    // Both checks run in turn, so a tap sets 96 whenever overscan is below 32, and
                    // 1 otherwise.
                    if(bb_.g_overscan>1.0F){
                        m_Set[14]=1;
                    }
                    if(bb_.g_overscan<32.0F){
                        m_Set[14]=96;
                    }
                }
            }
            // Keys step by 16 and the clamp below keeps 1..96: 1, 17, and so on up to 97 clamps to
            // 96, while 16 goes to 0 and clamps to 1.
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
        // m_PausedMenu is the button selected by keys: 0 resume, -1 quit, 1 options. Key 10
        // confirms the selection.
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
            // Setting m_kdis here also stops the m_PausedMenu==-1 block below from acting on this
            // same press in this call.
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
        // Quit hides the panel at once (m_PausedIn -64, m_Paused 0) instead of sliding it, and
        // sets m_EndofGame.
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
        // The cog turns only while options are closed; its two layers spin opposite ways at a 2:1
        // rate.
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
    public final int p_InGame(){
        p_ResetDraw();
        m_MenuIn=-32;
        // && binds tighter than ||, so the Ouya test limits only key 13; key 99 pauses on any
        // device.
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
        // Setting m_mdis keeps the same touch from also pressing a pause-menu button.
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
     * Plays sfx/<name>.ogg and always stops the current tune first. The new tune starts only when
     * m_Set[5] is 1 or 3; any other value leaves music off.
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
     * Counts outside 1..499 keep the previous count. The loop is inclusive, so count+1 records of
     * 10 floats are filled, and 499 reaches index 4996 of 5100. Slots 4, 7, 8 and 9 are not
     * touched.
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
     * Same count rule as the stars; only float 0 of each record is zeroed.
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
     * This clears m_plr[0..499]. The loop counter is the field m_n, which is left at 500.
     */
    public final int p_ResetPlayers(){
        for(m_n=0;m_n<=499;m_n=m_n+1){
            m_plr[m_n]=0.0F;
        }
        return 0;
    }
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
        // Players 1 to 4 use 100-float records. Index 2 spreads them at 1/5 to 4/5 of the screen
        // height; jscrh=800 gives 160, 320, 480, 640.
        for(m_n=1;m_n<=4;m_n=m_n+1){
            m_plr[m_n*100]=1.0F;
            m_plr[m_n*100+1]=128.0F;
            m_plr[m_n*100+2]=bb_.g_jscrh/5.0F*m_n;
        }
        // Seeding from the clock makes each level differ. Only the last of the 33 draws stays in
        // m_r.
        bb_random.g_Seed=bb_app.g_Millisecs();
        for(m_m=0;m_m<=32;m_m=m_m+1){
            m_r=(int)bb_random.g_Rnd2(0.0F,4.0F);
        }
        m_h=(int)bb_random.g_Rnd2(6.0F,26.0F);
        m_s=-8;
        m_d=0;
        m_t=0;
        // The grid is 64 by 64, stored row by row at y*64+x. Every fourth row (y%4==3) is a floor,
        // and the three rows above it hold the stairs that climb to it.
        for(m_y=0;m_y<=63;m_y=m_y+1){
            // The loop runs x from 63 down to 0 because the next band's stair column, hole column
            // and flags are re-rolled at x==0 on a floor row. Running the other way would change
            // them partway through the row.
            for(m_x=63;m_x>=0;m_x=m_x+-1){
                m_grid[m_y*64+m_x]=0.0F;
                if(m_x==0){
                    m_grid[m_y*64+m_x]=3.0F;
                }
                if(m_x==63){
                    m_grid[m_y*64+m_x]=4.0F;
                }
                // Stair steps approach the floor at x==m_s: one column off on rows with y%4==2,
                // two on y%4==1, three on y%4==0. If m_d is 1 they are tile 1 to the right of m_s;
                // if 0, tile 2 to the left.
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
                // m_e is the copy's column: m_x+32 when m_t is 0, 64-m_x when m_t is 1. For
                // example, m_s=10 puts the copy's stairs near column 42 or 54.
                m_e=m_x+32;
                if(m_t==1){
                    m_e=64-m_x;
                }
                // The starting m_s of -8 keeps the first band free of stairs, since s±3 never
                // reaches column 0 and the s>-1 test skips its copy.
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
                // The mirrored copy swaps tiles 1 and 2 (and 9 and 10 below) so its steps face the
                // other way; the shifted copy keeps them as they are.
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
                // On floor rows, 8 is added to whatever the cell already holds, so the borders
                // become 11 and 12.
                if(m_y%4==3){
                    m_grid[m_y*64+m_x]=m_grid[m_y*64+m_x]+8.0F;
                    // This cuts a three-cell hole around m_h in the cell and its copy; h=12 clears
                    // 11 to 13. The bottom row 63 never gets one.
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
                    // At x==0 of a floor row that row is finished, so the next band's side, copy
                    // mode, stair column and hole are rolled here.
                    if(m_x==0){
                        m_d=(int)bb_random.g_Rnd2(0.0F,1.9F);
                        m_t=(int)bb_random.g_Rnd2(0.0F,1.9F);
                        // m_w keeps the hole just cut. The retry below keeps the new stairs more
                        // than 6 columns from it and from the new hole; s and h range over 6..26.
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
        for(m_n=0;m_n<=1050;m_n=m_n+1){
            m_obj[m_n]=0.0F;
        }
        // There is one object per band, on rows 2, 6, up to 62. Each is a 10-float record from
        // index 10: [0]=1, [1]=x, [2]=the floor row y+1.
        for(m_n=1;m_n<=16;m_n=m_n+1){
            do{
                m_y=m_n*4-2;
                m_x=(int)bb_random.g_Rnd2(4.0F,60.0F);
                m_f=0;
                // A spot is accepted only on an empty cell above plain floor (exactly 8), so never
                // over a hole, stair top or border. A row with no such cell in columns 4..59 would
                // keep this loop running forever.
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
}
