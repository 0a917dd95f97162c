package com.RenveRex.PiTSC_I15;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
	int[] m_imgd=new int[300];
	int m_J_Font=0,m_n=0,m_KeyPadMouse=0;
	float m_J_Scale_X=.0f,m_J_Scale_Y=.0f,m_J_Rot=.0f,m_J_A=.0f;
	
	public final int p_Text(float x,float y,String text1,float alignment,float spacing){
		String text=" "+text1;
		int width1=0;
		int length=text.length()-2;
		int i=0;
		int char1=0;
		float adjust=0;
		// measure the total width of the text
		while(i<=length){
			char1=text.charAt(i)-32;
			adjust=0;
			if(char1==140){
				i=i+1;
				adjust=2;
			}
			if(char1==77 || char1==87){
				adjust=2;
			}
			if(char1==45 || char1==55){
				adjust=1;
			}
			if(char1==70 || char1==73 || char1==76){
				adjust=-3;
			}
			if(char1==83 || char1==74 || char1==75 || char1==82 || char1==84 || char1==78 || char1==90){
				adjust=-1;
			}
			width1=(int)(((float)(width1)+(((float)(m_imgd[m_J_Font*3])+(float)(adjust))*m_J_Scale_X)));
			i=i+1;
		}
		float vOffset=spacing-1.0f;
		// Alignment scales half the width: 0 starts at x, 1 centres, 2 right-aligns. With rotation
		// 0, a width of 100 and alignment 1, drawing starts 50 left of x.
		float xx=x+(float)(Math.sin(((-m_J_Rot-90.0f))*bb_std_lang.D2R))*(float)(width1)*(alignment/2.0f);
		float yy=y-(float)(Math.cos(((-m_J_Rot-90.0f))*bb_std_lang.D2R))*(float)(width1)*(alignment/2.0f);
		// With rotation 0, this moves the text up by glyph height * scale Y * (spacing-1)/2.
		xx=xx+(float)(Math.sin((-m_J_Rot)*bb_std_lang.D2R))*((float)(m_imgd[m_J_Font*3+1])*m_J_Scale_Y)*(vOffset/2.0f);
		yy=yy-(float)(Math.cos((-m_J_Rot)*bb_std_lang.D2R))*((float)(m_imgd[m_J_Font*3+1])*m_J_Scale_Y)*(vOffset/2.0f);
		float textX=xx;
		float textY=yy;
		int l=0;
		length=text.length()-1;
		i=0;
		adjust=0;
		while(i<=length){
			char1=text.charAt(i)-32;
			adjust=0;
			// a 140 prefix maps the following character to a special glyph
			if(char1==140){
				i=i+1;
				adjust=4;
				// This compares the raw character code, so a prefix needs a following character.
				char1=text.charAt(i);
				int char2=char1;
				if(char2==74){
					char1=96;
				}else if(char2==75){
					char1=97;
				}else if(char2==76){
					char1=98;
				}else if(char2==73){
					char1=99;
				}else if(char2==85){
					char1=100;
					adjust=6;
				}else if(char2==79){
					char1=101;
					adjust=6;
				}else if(char2==81){
					char1=102;
				}else if(char2==69){
					char1=103;
				}else if(char2==70){
					char1=104;
				}else if(char2==87){
					char1=105;
				}else if(char2==83){
					char1=106;
				}else if(char2==65){
					char1=107;
				}else if(char2==68){
					char1=108;
				}
				if(m_KeyPadMouse==0){
					char1=char1+16;
				}
			}
			if(char1==77 || char1==87){
				adjust=2;
			}
			if(char1==45 || char1==55){
				adjust=1;
			}
			if(char1==70 || char1==73 || char1==76){
				adjust=-3;
			}
			if(char1==83 || char1==74 || char1==75 || char1==82 || char1==84 || char1==78 || char1==90){
				adjust=-1;
			}
			// a literal "\n" starts a new line
			if(text.charAt(i)==92 && text.charAt(i+1)==110){
				i=i+1;
				char1=-32;
				l=l+1;
				xx=textX+(float)(Math.sin(((-m_J_Rot+180.0f))*bb_std_lang.D2R))*(((float)(m_imgd[m_J_Font*3+1])+(float)(adjust))*m_J_Scale_Y*(float)(l));
				yy=textY-(float)(Math.cos(((-m_J_Rot+180.0f))*bb_std_lang.D2R))*(((float)(m_imgd[m_J_Font*3+1])+(float)(adjust))*m_J_Scale_Y*(float)(l));
			}
			// Code 0 (the added leading space) advances without drawing. A line break's -32
			// neither draws nor advances.
			if(char1>0 && char1<128){
				p_DrawImg(m_J_Font,xx,yy,char1);
			}
			if(char1>-32){
				xx=xx+(float)(Math.sin(((-m_J_Rot+90.0f))*bb_std_lang.D2R))*(((float)(m_imgd[m_J_Font*3])+(float)(adjust))*m_J_Scale_X);
				yy=yy-(float)(Math.cos(((-m_J_Rot+90.0f))*bb_std_lang.D2R))*(((float)(m_imgd[m_J_Font*3])+(float)(adjust))*m_J_Scale_X);
			}
			i=i+1;
		}
		return 0;
	}
	public final String p_rstr(int num,int pad,String chr){
		String out=chr;
		m_n=1;
		while(m_n<=pad){
			out=out+chr;
			m_n++;
		}
		out=out+String.valueOf(num);
		// Keeps the last pad characters. For example, 7 with pad 3 and "0" gives "007", and 12345
		// gives "345".
		return bb_std_lang.slice(out,-pad);
	}
	public final int p_SetRot(float rot){
		// Stored negated. p_Text negates it again.
		m_J_Rot=-rot;
		return 0;
	}
	public final int p_Alpha(float a){
		m_J_A=a;
		return 0;
	}
}
