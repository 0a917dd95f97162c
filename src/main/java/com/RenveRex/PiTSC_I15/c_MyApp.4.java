package com.RenveRex.PiTSC_I15;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
    int m_GameMode = 0;
    int[] m_imgd = new int[300];
    int m_J_Font = 0;
    int m_GameType = 0;
    int m_MenuIn = 0;
    int m_n = 0;
    int[] m_Set = new int[25];
    int[] m_High = new int[150];
    int m_c = 0;
    int m_b = 0;
    int m_g = 0;
    int m_Orientation = 0;
    int m_a = 0;
    int m_mx = 0;
    int m_mwx = 0;
    int m_my = 0;
    int m_mwy = 0;
    int m_mdAll = 0;
    int m_mdis = 0;
    int m_KeyPadMouse = 0;
    int m_kdis = 0;
    int m_CreditsOn = 0;
    int m_OptionsOn = 0;
    int m_BadgesOn = 0;
    float m_J_Scale_Y = 0.0f;
    float m_BarWide = 0.0f;
    int m_t = 0;
    int m_s = 0;
    int m_l = 0;
    int m_m = 0;
    int m_MenuSelect = 0;
    float m_CogSpin = 0.0f;
    float m_MenuPush = 0.0f;
    float m_MenuScrollAim = 0.0f;
    float m_MenuAccel = 0.0f;
    float m_MenuScroll = 0.0f;
    int m_MenuOrientation = 0;
    int m_y = 0;
    int m_x = 0;
    int m_j = 0;
    int m_k = 0;
    int m_d = 0;
    int m_MenuFocus = 0;
    int m_PrimaryController = 0;
    int m_OptionsSelect = 0;
    int m_u = 0;
    int m_Score = 0;
    public final int p_Menu(){
        p_CLS2D(0.0f,0.0f,80.0f,1.0f);
        if((m_MenuIn)<0){
            // m_MenuIn is an int, so the compound add narrows back to int and truncates toward
            // zero; each frame it actually rises by a whole 1 (e.g. -3 → -2.75 → -2) until it
            // reaches 0.
            m_MenuIn+=0.25f;
        }
        int t_MenuExit=1;
        if(bb_.g_isOuya==1){
            t_MenuExit=0;
        }
        m_BarWide=140.0f;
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
        if(m_Set[1]<0 || m_Set[1]>3){
            m_Set[1]=0;
        }
        p_DrawImg(99,(float)(bb_.g_jscrw)/2.0f,(float)(bb_.g_jscrh)/2.0f+(float)m_MenuIn*16.0f,(float)(m_Set[1]));
        p_SetSize(1.5f,-3717.0f);
        p_DrawImg(98,(float)(bb_.g_jscrw)*0.4f,(float)m_MenuIn*12.0f+116.0f,0.0f);
        p_SetCol(0.0f,0.0f,0.0f,0.4f);
        p_Rect((float)(bb_.g_jscrw)-m_BarWide-(float)m_MenuIn*4.0f,0.0f,m_BarWide,(float)(bb_.g_jscrh));
        p_ResetDraw();
        p_SetCol(255.0f,255.0f,255.0f,0.75f);
        p_SetSize(1.0f,-3717.0f);
        //draw high scorelist
        p_SetCol(255.0f,200.0f,100.0f,1.0f);
        p_SetSize(1.5f,-3717.0f);
        // m_High holds 10 best scores per game type at (type-1)*10 (indices 0–29) and 10 last
        // scores at 30+(type-1)*10; it needs m_GameType of 1–3.
        m_g=(m_GameType-1)*10;
        if(m_GameType>0){
        
            m_t=(int)((float)(m_imgd[m_J_Font*3+1])*m_J_Scale_Y);
            m_s=(int)((float)(bb_.g_jscrh)-90.0f-(float)(bb_.g_jscrh)/2.0f);
            // Number of score lines that fit in the upper half of the bar, from the font height
            // times the vertical scale.
            m_l=(int)(float)(Math.floor((float)(m_s/m_t)));
            if(m_l<1){
                m_l=1;
            }
            // Each list stores only 10 entries per type, so more lines would read into the next
            // type's scores.
            if(m_l>10){
                m_l=10;
            }
            
            String t_ftxto="Top "+String.valueOf(m_l)+"";
            if(m_l==1){
                t_ftxto="Highscore";
            }
            m_m=0;
            while(m_m<=m_l-1){
                t_ftxto=t_ftxto+"\\n"+p_rstr(m_High[m_g+m_m],11," ");
                m_m=m_m+1;
            }
            if(m_CreditsOn==0 && m_BadgesOn==0 && m_OptionsOn==0){
                if(m_MenuSelect<4 && m_MenuSelect>0){
                    p_Text(20.0f+((float)(bb_.g_jscrw)-m_BarWide-(float)m_MenuIn*4.0f),60.0f,t_ftxto,0.0f,0.0f);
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
                    p_Text(20.0f+((float)(bb_.g_jscrw)-m_BarWide-(float)m_MenuIn*4.0f),20.0f+(float)(bb_.g_jscrh)/2.0f,t_ftxto,0.0f,0.0f);
                }
            }
        }
        if(m_MenuSelect<t_MenuExit || m_MenuSelect>4){
            m_MenuSelect=t_MenuExit;
        }
        if(m_MenuSelect==4){
            m_CogSpin+=0.5f;
        }
        // m_g switches here from a score index base to the 88-pixel spacing between menu items;
        // the layout below depends on this reset.
        m_g=88;
        if(m_MenuSelect<4 && m_MenuSelect>t_MenuExit){
            m_GameType=m_MenuSelect;
        }
        if(m_mdAll==0){
            m_MenuPush=0.0f;
        }
        m_MenuScrollAim+=m_MenuAccel;
        // Eases the scroll 1/8 of the remaining gap per frame: a gap of 80 moves 10, then 8.75,
        // and so on.
        m_MenuScroll-=(m_MenuScroll-m_MenuScrollAim)/8.0f;
        if(m_MenuAccel!=0.0f){
            // A drag impulse mostly lasts one frame: 10 becomes 2 on the next frame, and anything
            // under 3 is dropped.
            m_MenuAccel*=0.2f;
        }
        if((bb_math.g_Abs2(m_MenuAccel))<3.0f){
            m_MenuAccel=0.0f;
        }
        m_MenuOrientation=1-m_Orientation;
        // Items run from t_MenuExit to 4. When item 0 is present, the start moves back one slot so
        // item 1 keeps its position at scroll 0.
        m_y=(int)(0.6f*(float)(bb_.g_jscrh)+(m_MenuScroll-(float)m_g*(1-t_MenuExit)));
        m_x=(int)(((float)(bb_.g_jscrw)-m_BarWide)/2.0f);
        m_j=m_x;
        m_k=(int)(0.6f*(float)(bb_.g_jscrh));
        if(m_MenuOrientation==0){
            m_y=(int)((float)(bb_.g_jscrh)-96.0f);
            m_x=(int)(((float)(bb_.g_jscrw)-m_BarWide)*0.5f+(m_MenuScroll-(float)m_g*(1-t_MenuExit)));
            m_j=(int)(((float)(bb_.g_jscrw)-m_BarWide)*0.5f);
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
                    // Keeps the list on screen: if the first item has drifted past 75% or the last
                    // before 45%, the aim is pulled 8 per frame and that edge item is selected.
                    if(m_n==t_MenuExit && m_y>(float)(bb_.g_jscrh)*0.75f){
                        m_MenuScrollAim+=-8.0f;
                        m_MenuSelect=m_n;
                    }
                    if(m_n==4 && m_y<(float)(bb_.g_jscrh)*0.45f){
                        m_MenuScrollAim+=8.0f;
                        m_MenuSelect=m_n;
                    }
                }
                if(m_MenuOrientation==0){
                    if(m_n==t_MenuExit && m_x>((float)(bb_.g_jscrw)-m_BarWide)*0.75f){
                        m_MenuScrollAim+=-8.0f;
                        m_MenuSelect=m_n;
                    }
                    if(m_n==4 && m_x<(float)(bb_.g_jscrw)*0.25f){
                        m_MenuScrollAim+=8.0f;
                        m_MenuSelect=m_n;
                    }
                }
                p_SetSize(1.0f,-3717.0f);
                if(m_n==m_MenuSelect){
                    p_SetSize(1.75f,-3717.0f);
                }
                p_SetRot(0.0f);
                // Distance from the anchor point tracks the nearest item (m_c) and fades the
                // others: 240 px gives 240/480 = 0.5, so alpha 0.5, and alpha never drops below
                // 0.5.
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
                // Item n uses button frame n-1. The cog (item 4) draws two gear frames spun at
                // different rates and uses frame 10.
                m_s=m_n-1;
                if(m_n==4){
                    p_SetRot(0.0f-m_CogSpin*0.66f);
                    p_DrawImg(95,(float)(m_x),(float)(m_y),8.0f);
                    p_SetRot(m_CogSpin*0.33f);
                    p_DrawImg(95,(float)(m_x),(float)(m_y),9.0f);
                    m_s=10;
                    p_SetRot(m_CogSpin);
                }
                if(m_n>0){
                    // m_a is reused for every item, so each test below sees only this item's
                    // button.
                    m_a=p_Button(95,(float)(m_x),(float)(m_y),m_s);
                }
                if(m_n==0){
                    m_a=p_Button(97,(float)(m_x),(float)(m_y),1);
                }
                if(m_a!=0 && m_mdis==0 && m_kdis==0 && m_MenuSelect!=m_n){
                    m_MenuSelect=m_n;
                    // Scroll aim of -(n-1)*88 brings item n to the anchor; item 1 sits there at
                    // scroll 0.
                    m_MenuScrollAim=0.0f-(float)(((m_n-1)*m_g));
                    m_MenuAccel=0.0f;
                    m_MenuPush=0.0f;
                    m_MenuFocus=m_n;
                    // Both latches block this press from also firing the activate test just below,
                    // or the next item, in the same frame.
                    m_mdis=1;
                    m_kdis=1;
                    p_PlaySFX(99,1.0f,1.0f,0.0f);
                }
                // m_b keeps the play button to a single draw. Its press is added to m_a so it
                // activates the selected item just like tapping the item.
                if(m_MenuSelect==m_n && m_n<4 && m_b==0){
                    m_b=m_b+1;
                    p_SetSize(3.0f,2.5f);
                    p_SetCol(100.0f,255.0f,100.0f,0.3f);
                    m_a+=p_Button(97,(float)(bb_.g_jscrw)-70.0f,(float)(bb_.g_jscrh)-48.0f-(float)m_MenuIn*4.0f,3);
                    p_SetSize(1.0f,-3717.0f);
                    p_SetCol(255.0f,255.0f,255.0f,1.0f);
                }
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
            // Selection snaps to the nearest item only while m_MenuFocus is 0. An explicit choice
            // keeps focus until the scroll settles within 32 of its aim.
            if(m_c>-1 && m_c!=m_MenuSelect && m_MenuFocus==0){
                m_MenuSelect=m_c;
                p_PlaySFX(99,1.0f,1.0f,0.0f);
            }
            if(bb_math.g_Abs2(m_MenuScroll-m_MenuScrollAim)<32.0f && m_MenuFocus>0){
                m_MenuFocus=0;
            }
        }
        // Keys 0/3 step back and 8/5 step forward, never past t_MenuExit or 4. Focus is set so the
        // nearest-item snap cannot undo the step mid-scroll.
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
        // Key 13 does not count as confirm on Ouya.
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
                // Ports are tested from 3 down to -1, so the last match wins: the lowest port
                // pressing confirm becomes the primary controller, and -1 reverts to mode 0.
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
        if(m_kdis==0 && p_PlayKeyAll(15,1)!=0 && m_CreditsOn==0 && m_OptionsOn==0 && m_BadgesOn==0){
            m_kdis=1;
            p_PlaySFX(99,1.0f,1.0f,0.0f);
            m_CreditsOn=1;
        }
        p_SetSize(0.35f,-3717.0f);
        if(p_Button(93,(float)(bb_.g_jscrw)-70.0f,(float)m_MenuIn*4.0f+32.0f,0)!=0 && m_mdis==0 && m_CreditsOn==0 && m_OptionsOn==0 && m_BadgesOn==0){
            m_mdis=1;
            p_PlaySFX(99,1.0f,1.0f,0.0f);
            m_CreditsOn=1;
        }
        // Drag scrolling. m_mdis==2 marks an active drag, which lets it continue while still
        // blocking button presses, since those need m_mdis==0.
        if(m_mdis!=1 && m_CreditsOn==0 && m_OptionsOn==0 && m_BadgesOn==0 && m_mdAll>0){
            if(m_MenuOrientation==1){
                m_MenuPush=((float)(m_my-m_mwy))*1.5f;
            }
            if(m_MenuOrientation==0){
                m_MenuPush=((float)(m_mx-m_mwx))*1.5f;
            }
            // A ±2 dead zone stops small jitters from starting a drag: a 1-pixel move gives 1.5
            // and is ignored.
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
    public final int p_LoadMenu(){
        // A new score enters at the first slot it strictly beats, so a tie ranks below the older
        // score; lower entries shift down and the 10th drops off.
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
        // The last-scores list always shifts, dropping the oldest of 10 and putting this score at
        // the front.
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
    public final int p_OuyaQuit(){
        p_CLS2D(180.0f,180.0f,180.0f,-1.0f);
        p_SetSize(3.0f,-3717.0f);
        p_DrawImg(91,(float)(bb_.g_jscrw)/2.0f,(float)(bb_.g_jscrh)/2.0f,0.0f);
        p_SetSize(2.0f,-3717.0f);
        m_x=(int)((float)(bb_.g_jscrw)*0.65f);
        m_y=(int)((float)(bb_.g_jscrh)*0.3f);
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
        if(m_mdis==0 && m_kdis==0){
            // Key 10 returns to mode 1 and sets both latches so the same press does not carry into
            // that screen.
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
}
