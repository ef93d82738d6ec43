package com.jallatro.ui.dialog;

import app.action.ActionLoop;
import app.action.ActionParallel;
import app.action.Move;
import app.scene.Button2;
import app.scene.Node;
import app.scene.Point;
import app.scene.Size;
import app.scene.TextBlock;
import app.scene.TextNode;
import com.jallatro.config.GameManager;
import com.jallatro.tools.GameConfig;

/**
 * One day tile. Before day 7, tiles show half the boss reward with a double tag; after that, they
 * show the elite reward.
 */
final class DayCell extends Node {
    final LoginRewardScreen owner;
    private Button2       button = null;     //  底
    private TextNode    doubleTag   = null;     // 双倍

    public DayCell( LoginRewardScreen screen, int dayIndex, int state ) {
        super();
        this.owner = screen;
        setBoundsSize( 126, 150 );    // 宽高
        addChild(new TextNode("Login_Text_day" + dayIndex,26,0)); // 天标记
        this.button = new DayCellButton(this,"");
        this.button.setPriority( state );
        addChild( button );

        // 显示 样式
        int[] reward  = GameConfig.bossRewards[dayIndex];
        int amount  = reward[2];
        // 领取样式
        String name = "Login_Btn_";         // 默认按钮样式
        String amountText ="";                                        // 奖励数量
        int rewardAmount = 0;                                             // 奖励数量

        // currentDay above 6 switches the tile to the elite table indexed by dayIndex.
        if ( this.owner.currentDay > 6 ) {
            reward = GameConfig.eliteRewards[dayIndex];
            amount = reward[2];
            rewardAmount = amount;
        }else{
            // Integer halving, so an odd amount such as 5 is shown as 2.
            rewardAmount = amount / 2;
        }

        // Reward type 0 is money, 1 is an item picked by id, 2 is a gun. Any other type keeps the
        // plain name and an empty label.
        switch ( reward[0] ) {
            case 0 : // 钱
                name += "Money";
                amountText = rewardAmount + "";
                break;
            case 1 :// 道具
                name += GameConfig.itemNamesEn[reward[1]];
                amountText = "x" + rewardAmount;
                break;
            case 2 : // 枪
                name += "Gun";
                amountText =  GameConfig.weaponNames[reward[1]] + "";
                break;
            default :
        }
        
        // Tiles after today's position in the seven-day cycle are shown in their normal state but
        // disabled.
        if (dayIndex > owner.currentDay %7) {
            // 未领取的天.都用普通未勾选状态
            button.setDefaultText(name);
            button.setEnabled(false);
        }else {
            boolean claimable = false;
            if ( dayIndex == this.owner.currentDay %7 ) {
                // Uses the same shifted day number as claimToday, so the highlight and the claim
                // agree on whether today was taken.
                long days = (System.currentTimeMillis() / 1000L + 19200L) / 86400L;
                if ( days > GameManager.getInstance().settings.getLong( 202, 0L ) ) {
                    // 当天 可领取
                    this.button.setPressedText( name + "_pre" );// 按下状态
                    this.button.setDefaultText( name + "_H" );// 高亮状态
                    // 滚动效果用
                    startGlow();
                    claimable = true;
                }
            }
            // Past tiles, and today's tile once claimed, are dimmed and disabled.
            if ( !claimable ) {
                // 已过去的天 或 当天已领取
                button.setDefaultText(name +  "_dis");
                button.setEnabled(false);
            }
        }
        // Past tiles get the dark tag and text style; today's and future tiles get the bright
        // ones. Guns never get the double tag.
        if ( dayIndex < this.owner.currentDay ) {
            if ( this.owner.currentDay < 7 && reward[0] != 2 ) {
                this.doubleTag =new TextNode( "Login_Text_Double_dark", 40, 0 );
                button.addChild( doubleTag );
            }
            Point p = new Point(0,100.0F);
            Size bs = new Size(122.0F,20);
            button.addChild(new TextBlock(amountText,p,bs,4,12,1,1));
        } else {
            if ( this.owner.currentDay < 7 && reward[0] != 2 ) {
                this.doubleTag =  new TextNode("Login_Text_Double",40.0F,0.0F);
                button.addChild( this.doubleTag );
            }
            Point p = new Point(0,100.0F);
            Size bs = new Size(122.0F,20);
            button.addChild(new TextBlock(amountText,p,bs,37,12,1,1));
        }
    }

    /**
     * Two lights run along each side of the button. The four side areas clip their children, so
     * the lights show only inside them.
     */
    private void startGlow() {
        TextNode[][] tn = new TextNode[4][2];
        Node[] cs =new Node[4] ;
        
        for(int i = 0; i < 4; i++){
            cs[i] = new Node();     // 4个灯区
            cs[i].clipChildren();    // 不允许切割
        }
                
        cs[0].setBoundsSize(121,32);    // 上
        cs[1].setBoundsSize(32,121);    // 右
        cs[2].setBoundsSize(121,32);    // 下
        cs[3].setBoundsSize(32,121);    // 左

        cs[0].setPosition(0,-16);
        cs[1].setPosition(103,0);
        cs[2].setPosition(1,1 + 102);
        cs[3].setPosition(-16,1);

        // 4个 灯区 添加到按钮上
        button.addChild(cs[0]);
        button.addChild(cs[1]);
        button.addChild(cs[2]);
        button.addChild(cs[3]);

        for(int j = 0;j < 2;j++){   //每个灯区 有2个小灯
            tn[0][j] = new TextNode("Login_Light0",18,0);
            tn[0][j].setScaleX(-1.0f,false);
            tn[1][j] = new TextNode("Login_Light1",0,20);
            tn[1][j].setScaleY(-1.0f,false);
            tn[2][j] = new TextNode("Login_Light0",101,0);
            tn[3][j] = new TextNode("Login_Light1",0,105);

            cs[0].addChild(tn[0][j]);
            cs[1].addChild(tn[1][j]);
            cs[2].addChild(tn[2][j]);
            cs[3].addChild(tn[3][j]);
        }
        // 并列组合:用于控制 灯区 中 2个小灯的流动
        ActionParallel a1 = new ActionParallel();
        ActionParallel a2 = new ActionParallel();
        for(int k = 0;k < 2;k++){
            a1.add( new Move(1.0f,120,0) ,tn[0][k]); // 单位时间移动120个像素.从起始开始向右移动,
            a1.add(new Move(1.0f,0,120),tn[1][k]); // 单位时间移动120个像素.从起始开始向下移动,
            a1.add(new Move(1.0f,-120,0),tn[2][k]); // 单位时间移动120个像素.从起始开始向左移动,
            a1.add(new Move(1.0f,0,-120),tn[3][k]); // 单位时间移动120个像素.从起始开始向上移动,

            a2.add(new Move(1.0f,120,0),tn[0][k]); // 单位时间移动120个像素.从起始开始向右移动,
            a2.add(new Move(1.0f,0,120),tn[1][k]); // 单位时间移动120个像素.从起始开始向下移动,
            a2.add(new Move(1.0f,-120,0),tn[2][k]); // 单位时间移动120个像素.从起始开始向左移动,
            a2.add(new Move(1.0f,0,-120),tn[3][k]); // 单位时间移动120个像素.从起始开始向上移动,
        }
        GlowActionOdd ga1 = new GlowActionOdd(this,tn);
        GlowActionEven ga2 = new GlowActionEven(this,tn);

        // The two sets alternate: each move of 120 px is followed by a callback that resets one
        // light of each side to its start.
        ActionLoop al = new ActionLoop(a1,ga1);
        al.add(a2);
        al.add(ga2);
        al.setRepeatCount(-1);
        button.schedule(al);
    }
}
