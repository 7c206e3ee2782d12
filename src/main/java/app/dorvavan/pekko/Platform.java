/*
 * Builds one random platform layout: a position up, two edge flags, and up to four items in each
 * of two rows, stored as kinds and left edges. Generate clears the slots, sets the edges, picks
 * up, then places second-row items clear of up and of each other, and third-row items clear of
 * each other only. The static last position is shared by all instances, so consecutive random
 * platforms keep their up values apart.
 */
package app.dorvavan.pekko;

import com.badlogic.gdx.math.MathUtils;

class Platform{
    /**
     * The up of the last randomly placed platform; tutorial layouts leave it unchanged.
     */
    static short platform_last_up;
    /**
     * 0 draws up at random, 1 and 2 fix it at 35% and 65% of the length.
     */
    static byte f_tutorial;
    short up;
    /**
     * Four slots per row; kind -1 marks an empty slot, and x holds a center until Generate
     * converts it to a left edge.
     */
    byte []w2=new byte[4];
    byte []w3=new byte[4];
    short []x2=new short[4];
    short []x3=new short[4];
    boolean le,re;
    boolean crown;
    // Half-width of a second-row object of the given kind (0 for empty slots)
    private short widthOfKind2(byte kind){
        short width=0;
        switch (kind){
            case 0: width=5;break;
            case 1: width=6;break;
            case 2: width=7;break;
            case 3: width=8;break;
            case 4: width=9;break;
            case 5: width=10;break;
            case 6: width=10;break;
            case 7: width=5;break;
            case 8: width=4;break;
        }
        return width;
    }
    // Half-width of a third-row object of the given kind (0 for empty slots)
    private short widthOfKind3(byte kind){
        short width=0;
        switch (kind){
            case 0: width=6;break;
            case 1: width=4;break;
            case 2: width=4;break;
            case 3: width=7;break;
            case 4: width=2;break;
            case 5: width=9;break;
            case 6: width=9;break;
        }
        return width;
    }
    void Generate(short platform_length,int points,boolean withCrown,boolean el){
        // Empty slots have width 0 and x -100. Since every draw is at least 5, the overlap tests
        // can never reject against them.
        for(byte i=0;i<4;++i){w2[i]=-1;x2[i]=-100;w3[i]=-1;x3[i]=-100;}
        le=false;re=false;
        crown=withCrown;
        // Edges appear only from 3 points on, half the time; el picks which side is certain and
        // the other gets an extra coin flip.
        if(points>=3&& MathUtils.randomBoolean()){
            if(el){
                le=true;
                if (MathUtils.randomBoolean())re=true;
            }else{
                re=true;
                if (MathUtils.randomBoolean())le=true;
            }
        }
        if(f_tutorial==0){
            byte count=0;
            // Up to seven draws in [30, length-30]. The last one is kept even if it is still
            // within 30 of the previous platform.
            do{
                up=(short)MathUtils.random(30,platform_length-30);
                count++;
            }while(Math.abs(up-platform_last_up)<=30&&count<=6);
            platform_last_up=up;
        }else if(f_tutorial==1){
            // For example, a length of 200 gives 70 here and 130 in mode 2.
            up=(short)(0.35*platform_length);
        }else if(f_tutorial==2){
            up=(short)(0.65*platform_length);
        }
        // The loop runs from num_l down to 0, so one to four second-row items are tried, each in
        // slot i.
        byte num_l=(byte) MathUtils.random(0,3);
        byte placedCount=0;
        for(byte i=num_l;i>=0;i--){
            byte new_l=(byte)MathUtils.random(0,8);
            byte count=0;
            short tpos;
            do{
                tpos=(short)MathUtils.random(5+widthOfKind2(new_l),platform_length-5-widthOfKind2(new_l));
                // continue redraws the position. break attempt leaves the slot empty after 8
                // rejected draws, and placing exits through the same final break.
                attempt:
                {
                    count++;
                    // give up on this slot after 8 failed attempts
                    if (count > 8) break attempt;
                    // Keeps 10 units plus the half-width plus 1 from up. Kind 5 with half-width 10
                    // needs a distance of at least 21.
                    if (Math.abs(tpos - up) < 1 + widthOfKind2(new_l) + 10)
                        continue;
                    // Centers closer than the two half-widths plus 1 overlap. Kinds 0 and 3 must
                    // be at least 14 apart.
                    if (Math.abs(tpos - x2[0]) < 1 + widthOfKind2(new_l) +
                            widthOfKind2(w2[0]))
                        continue;
                    if (Math.abs(tpos - x2[1]) < 1 + widthOfKind2(new_l) +
                            widthOfKind2(w2[1]))
                        continue;
                    if (Math.abs(tpos - x2[2]) < 1 + widthOfKind2(new_l) +
                            widthOfKind2(w2[2]))
                        continue;
                    if (Math.abs(tpos - x2[3]) < 1 + widthOfKind2(new_l) +
                            widthOfKind2(w2[3]))
                        continue;
                    w2[i] = new_l;
                    x2[i]=tpos;
                    placedCount++;
                }
                break;
            }while(true);
        }
        // Converts centers to left edges only after all draws, since the overlap tests compare
        // centers.
        for(byte i=0;i<4;++i)x2[i]-=widthOfKind2(w2[i]);
        // Fewer second-row items mean more third-row items: 0 placed gives 3 to 4, and 4 placed
        // gives -1 to 4, where -1 is clamped to 0.
        byte num_s=(byte) MathUtils.random(3-placedCount,4);
        if(num_s==-1)num_s=0;
        // Third-row items fill slots 0 to num_s-1 and are not kept clear of up.
        for(byte i=0;i<num_s;++i){
            byte new_s=(byte)MathUtils.random(0,6);
            byte count=0;
            short tpos;
            do {
                tpos = (short) MathUtils.random(5 + widthOfKind3(new_s), platform_length - 5 - widthOfKind3(new_s));
                attempt: {
                    count++;
                    if (count > 8) break attempt;
                    if (Math.abs(tpos - x3[0]) < 1 + widthOfKind3(new_s) +
                            widthOfKind3(w3[0]))
                        continue;
                    if (Math.abs(tpos - x3[1]) < 1 + widthOfKind3(new_s) +
                            widthOfKind3(w3[1]))
                        continue;
                    if (Math.abs(tpos - x3[2]) < 1 + widthOfKind3(new_s) +
                            widthOfKind3(w3[2]))
                        continue;
                    if (Math.abs(tpos - x3[3]) < 1 + widthOfKind3(new_s) +
                            widthOfKind3(w3[3]))
                        continue;
                    w3[i] = new_s;
                    x3[i]=tpos;
                }
                break;
            }while(true);
        }
        // Same center-to-left-edge conversion, done after all third-row draws.
        for(byte i=0;i<4;++i)x3[i]-=widthOfKind3(w3[i]);
    }
}
