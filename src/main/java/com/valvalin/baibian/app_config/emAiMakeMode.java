/*
 * Lists the AI make modes, each with a numeric code, a display name and optional icon and demo
 * images. The code is what save stores in the record, and readTheDir reads it back as an int. The
 * name is used as the folder name under which a make is saved. Constructors without icon or demo
 * arguments leave those fields at 0.
 */
package com.valvalin.baibian.app_config;

import com.valvalin.baibian.R;

public enum emAiMakeMode {
    /**
     * 人像写真
     */
    SC_TYPE_RXXZ(1,"人像写真",R.drawable.hsxz),
    /**
     * 魔法头像
     */
    SC_TYPE_MFTX(2,"魔法头像",R.drawable.ai_mftx),
    /**
     * 发现
     */
    SC_TYPE_QBRS(3,"发现",R.drawable.hfx),
    /**
     * ai老照片修复
     */
    SC_TYPE_LZPXF(4,"老照片修复",R.drawable.ai_lao, R.drawable.ts_lao_pic0, R.drawable.ts_lao_pic2),
    /**
     * ai背景抠图
     */
    SC_TYPE_BJKT(5,"AI背景扣图",R.drawable.ai_bjkt,R.drawable.ts_bjkt_0,R.drawable.ts_bjkt_2),
    /**
     * 老年时光机
     */
    SC_TYPE_BL(6,"老年时光机",R.drawable.ai_bl,R.drawable.ts_lnsgj_0,R.drawable.ts_lnsgj_2),
    /**
     * 童年时光机
     */
    SC_TYPE_BNQ(7,"童年时光机",R.drawable.ai_tnsgj,R.drawable.ts_tnsgj_0,R.drawable.ts_tnsgj_2),
    /**
     * 老照片上色
     */
    SC_TYPE_LZPSS(8,"老照片上色",R.drawable.ai_lzpss,R.drawable.ts_lzpss_0,R.drawable.ts_lzpss_2),
    /**
     * 照片变动漫
     */
    SC_TYPE_ZPBDM(9,"照片变动漫",R.drawable.ai_zpbdm,R.drawable.ts_zpbdm_0,R.drawable.ts_zpbdm_2),
    /**
     * 照片变卡通
     */
    SC_TYPE_ZPBKT(10,"照片变卡通",R.drawable.ai_zpbkt,R.drawable.ts_zpbkt_0,R.drawable.ts_zpbkt_2),
    /**
     * 照片变素描
     */
    SC_TYPE_ZPBSM(11,"照片变素描",R.drawable.ai_zpbsm,R.drawable.ts_zpbsm_0,R.drawable.ts_zpbsm_2),

    /**
     * 一键消除
     */
    SC_TYPE_YJXC(91,"一键消除",R.drawable.ai3),
    /**
     * 智能拼图
     */
    SC_TYPE_ZNPT(92,"智能拼图",R.drawable.ai2),

    /**
     * Has no image resources, so getImgResId and both demo getters return 0.
     */
    SC_TYPE_NONE(99,"NONE"),
    ;

    private int value = 0;
    private String modeName = null;
    private int imgResId ;
    private int demoImg0;
    private int demoImg2;

    emAiMakeMode(int value,String key){
        this.value = value;
        modeName = key;
    }

    emAiMakeMode(int value,String key,int imgResId){
        this.value = value;
        modeName = key;
        this.imgResId = imgResId;
    }

    emAiMakeMode(int value,String key,int imgResId,int demoImg0,int demoImg2){
        this.value = value;
        modeName = key;
        this.imgResId = imgResId;
        this.demoImg0 = demoImg0;
        this.demoImg2 = demoImg2;
    }

    /**
     * Compares by identity, so a null or any mode without its own text, such as SC_TYPE_RXXZ or
     * SC_TYPE_NONE, gets the empty string.
     */
    public static String getAiModeDesc(emAiMakeMode aiMakeMode){
        if(SC_TYPE_LZPXF == aiMakeMode){
            return "一键为您将怀旧老照片的修复，黑白照片上色\n可快速为您将模糊照片增强复原，模糊画质修复成高清照片";
        } else if(SC_TYPE_BJKT == aiMakeMode){
            return "支持人像抠图、置换图片背景\n可实现一键抠图、拼图，展示不同背景风格的照片，瞬间去世界不同地方";
        } else if(SC_TYPE_BL == aiMakeMode){
            return "可看到自己或其他亲人变老的样子，提前感受一下穿越时空的感觉";
        } else if(SC_TYPE_BNQ == aiMakeMode){
            return "返老还童特效，一键带您回到小时候\n快给父母老人看看年轻时候的样子吧";
        } else if(SC_TYPE_LZPSS == aiMakeMode){
            return "将黑白老照片一键还原真实颜色";
        } else if(SC_TYPE_ZPBDM == aiMakeMode){
            return "将一张照片生成动漫化的图像，秒变高级头像";
        } else if(SC_TYPE_ZPBKT == aiMakeMode){
            return "将照片一秒变成高级卡通脸";
        } else if(SC_TYPE_ZPBSM == aiMakeMode){
            return "将照片变成高质量素描画，可直接做个性头像";
        }

        return "";
    }

    public int value(){
        return value;
    }


    public String getModeName() {
        return modeName;
    }

    /**
     * Changes the name on the shared enum constant for every caller. The folder of later saves in
     * that mode follows the new name, while history already saved keeps the folder name it was
     * written under.
     */
    public void setModeName(String modeName) {
        this.modeName = modeName;
    }

    public int getImgResId() {
        return imgResId;
    }

    public int getDemoImg0() {
        return demoImg0;
    }

    public int getDemoImg2() {
        return demoImg2;
    }
}
