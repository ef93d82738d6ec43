package com.jallatro.ui.dialog;

import app.action.ActionLoop;
import app.action.ActionManager;
import app.action.Move;
import app.scene.Button2;
import app.scene.LayerNode;
import app.scene.SceneManager;
import app.scene.TextNode;
import com.jallatro.audio.MusicPlayer;
import com.jallatro.config.GameManager;
import com.jallatro.tools.GameConfig;

/**
 * Daily login reward layer, a single lazily created instance. Settings keys used: 200 current day,
 * 202 last claimed day number, 203 lit lamp count, 204 claimable bonus mask, 205 today-claimed
 * flag.
 */
public final class LoginRewardScreen extends LayerNode {
    public static LoginRewardScreen instance = null;
    
    private TextNode backLeft  = null;  // 背景
    private TextNode backRight = null;  // 背景-右
    private Button2 closeButton = null;  // 关闭 按钮
    
    private TextNode titleLeft  = null;  // 标题-左
    private TextNode titleRight = null;    // 标题-右 
    
    private TextNode[] lamps = new TextNode[7];    // 连续领取 灯  
    
    private Button2[] dayButtons = new Button2[3];     // 按钮  (2天 5天 7天)
    private TextNode[] dayLights = new TextNode[3];    // 按钮 灯光
    
    TextNode claimLight = null;      // 可领取 闪烁
    private TextNode claimBack = null;      // 可领取 按钮背景
    
    int currentDay = 0;    // 当前签到天数
    
    private int lampCount = 0;     // 已领取天数.亮灯 默认0 ~ 7
    private int claimedMask = 0; // 已领取 mask      
    
    public LoginRewardScreen() {
        super( 'h' );
    }
    
    public static LoginRewardScreen getInstance(){
        if(instance == null){
            instance = new LoginRewardScreen();
        }
        return instance;
    }

    /**
     * Claiming requires stage 2 to be open. Once flag 205 is set, it also requires the bonus mask
     * in 204 to be non-zero.
     */
    public static boolean canClaim(){
        boolean ret = GuideScene.getInstance().isStageOpen(2);
        if ( ret && GameManager.getInstance().settings.getBoolean( 205, false ) )
            ret = GameManager.getInstance().settings.getInt( 204, 0 ) > 0;    
        return ret;
    }
    
    /**
     * Enabled buttons are drawn above claimBack and disabled ones below it. The glow then sweeps
     * from the first enabled slot to the last one.
     */
    private void refreshButtons(){
        float minPos = 0,maxPos = -1 ;
        boolean canClaim = false; 
        for(int i = 0;i < 3;i++){
            if(dayButtons[i].isEnabled()){
                dayButtons[i].reorderAmong( this.claimBack, -1 );
                dayLights[i].setVisible(true);
                // maxPos records the first enabled index and minPos the last one. With slots 0 and
                // 2 enabled, x is 100 and the move is 170*(2-0+1)=510 px.
                if(maxPos == -1) maxPos = i;
                minPos = i;
                canClaim = true;
            }else{  
                dayButtons[i].reorderAmong( this.claimBack, 1 );
                dayLights[i].setVisible(false);
            }
        }
        
        float x = 100 + 170 * maxPos;
        if(canClaim){
            // Old actions are removed before rescheduling, so repeated refreshes do not stack
            // loops on claimLight.
            ActionManager.getInstance().removeTarget(this.claimLight);
            claimLight.setVisible( true );
            claimLight.reorderAmong( this.claimBack, -1 );
            Move  move = new Move(1,170 * (minPos-maxPos + 1),0);
            ClaimMoveAction mc = new ClaimMoveAction(this,x);
            ActionLoop loop = new ActionLoop(mc,move);
            loop.setRepeatCount( -1 );
            claimLight.schedule( loop );
        }else{
            ActionManager.getInstance().removeTarget( claimLight );
        }
    }
    
    protected final void claimReward(int whichone){
        /**
         * 遍历rewards数组，将奖励加到玩家身上
         * 刷新界面中按钮的状态
         * 通知当前界面刷新
         */
        int [][]rewards = GameConfig.ambushRewards[whichone];
        for(int i = 0;i < rewards.length;i++){
            // The configured amount is multiplied by the current scale for that reward type before
            // it is added.
            int val = rewards[i][2]*GameManager.getStateData().getMultiplier(rewards[i][0]);
            GameManager.getStateData().applyEffect(rewards[i][0], rewards[i][1],val);
        }
        // Clears bit whichone and saves the mask, so the bonus cannot be claimed again after a
        // restart.
        this.claimedMask&=~(1 << whichone);
        GameManager.getInstance().settings.setInt(204, claimedMask);
        this.refreshButtons();
        SceneManager.getInstance().getCurrentScreen().handleMessage(12, null);
        PrizeScreen gainDialog = new PrizeScreen();
        gainDialog.showPrizes(rewards);
    }
    
    @Override
    public final void show() {
        super.show();
        MusicPlayer.playSoundThrottled(53);
    }
    
    @Override
    public final void reserveSlot() {
        super.reserveSlot();
        int i = 0;
        TextNode blackBg = null;
        setBoundsSize(800.f,480.f);
        TextNode grey = new TextNode("grey",0,0);
        grey.setOrigin( 402, 242);
        blackBg = new TextNode("grey",0,0);
        blackBg.setOrigin(402, 242);
        this.addChild(grey);
        grey.addChild(blackBg);

        
        /******************背景******************/

        backLeft = new TextNode("Login_BackL",10.0F,10.0F);
        this.addChild( backLeft );
        backRight = new TextNode("Login_BackR",512.0F,0);
        backLeft.addChild(backRight);

        /*关闭按钮*/
        closeButton = new CloseButton( this, "Login_Btn_Close" );
        closeButton.setPressedText( "Login_Btn_Close_pre" );
        closeButton.setPriority( slot );
        backLeft.addChild( closeButton );
        
        // Saved values are read with the field's current value as the default, so a missing key
        // keeps 0.
        currentDay = GameManager.getInstance().settings.getInt(200, currentDay);
        
        // 每日领取
        for(i = 0;i< 7 ;i++){
            DayCell dc = new DayCell(this,i,slot);
            // Seven cells laid out in a grid four wide: day 5 (i=5) goes to column 1, row 1, which
            // is x 242, y 242.
            dc.setPosition( (i % 4) * 175 + 67,  (i /4)* (150 + 2) + 90);
            backLeft.addChild(dc);
        }
        
        this.lampCount = GameManager.getInstance().settings.getInt(203, this.lampCount);
        // 已签到 灯
        for ( i = 0; i < this.lampCount; i++ ) {
            this.lamps[i] = new TextNode("Login_Lamp", i * 55 + 230 , 20);
            backLeft.addChild(this.lamps[i]);
        }
        // 未发亮 灯
        for ( i = this.lampCount; i < 7; i++ ) {
            lamps[i] = new TextNode("Login_Lamp_dark", i* 55 + 232 ,23);
            backLeft.addChild(this.lamps[i]);
        }
        
        this.claimedMask = GameManager.getInstance().settings.getInt(204, this.claimedMask);
        for(i = 0;i < 3;i++){
            dayButtons[i] = new DayClaimButton(
                this,"Login_Btn_dis",
                i * 136 + 182,i);
            dayButtons[i].setPriority(slot);
            backLeft.addChild(dayButtons[i]);
            dayLights[i] = new TextNode("Login_Lamp_Light",-120,36);
            dayButtons[i].addChild(dayLights[i]);
            // Bit i of mask 204 marks bonus slot i as claimable. Only those slots get the active
            // images and are enabled.
            if((claimedMask & (1 << i )) > 0){
                dayButtons[i].setDefaultText("Login_Btn");
                dayButtons[i].setPressedText("Login_Btn_pre");
                dayButtons[i].setEnabled(true);
            }else{
                dayButtons[i].setEnabled(false);
            }
        }
        dayButtons[0].addChild(new TextNode("Login_Text_2Day",30,5));
        dayButtons[1].addChild(new TextNode("Login_Text_5Day",30,5));
        dayButtons[2].addChild(new TextNode("Login_Text_7Day",30,5));
        
        
        claimLight = new TextNode("Login_Btn_Light",100,37);
        backLeft.addChild(claimLight);
        claimLight.setVisible(false);
        
        claimBack = new TextNode("Login_BtnBack",179,35);
        backLeft.addChild(claimBack);
        
        /*字体*/
        titleLeft = new TextNode( "Login_Img_Title", 17, 17);
        backLeft.addChild( titleLeft );
        titleRight = new TextNode("Login_Img_TitleR",590,27);
        backLeft.addChild( titleRight );
        // Called last, because refreshButtons needs claimBack and claimLight to exist already.
        refreshButtons();
    }
    
    @Override
    public final void restore() {
        // 关闭时也尝试领取当日奖励
        if (isActive()) {
            claimToday();
        }
    }
    
    final protected void claimToday() {
        GameManager.getInstance().settings.setBoolean(205, true);
        // Adding 19200 s before dividing by 86400 shifts the day boundary, so the day number
        // changes at a fixed local hour rather than at UTC midnight.
        long time = System.currentTimeMillis() / 1000L + 19200L;
        long claimedDay = (time / 86400L);
        // If the day number is not newer than the one stored in 202, nothing is granted and the
        // layer just closes.
        if(claimedDay <= GameManager.getInstance().settings.getLong(202,0L)){
            // 今天已领取过，直接关闭
            stop();
        }else{
            int[] prize;
            // Days 0 to 6 use bossRewards. From day 7 on, eliteRewards cycles by day % 7.
            if (this.currentDay < 7) {
                prize = GameConfig.bossRewards[this.currentDay];
            } else {
                prize = GameConfig.eliteRewards[this.currentDay % 7];
            }
            int val = prize[2];
            val*=GameManager.getStateData().getMultiplier(prize[0]);
            GameManager.getStateData().applyEffect(prize[0], prize[1], val);
            /**
             * 记录领取日期
             * 关闭界面
             * 弹出奖励
             * 通知当前界面刷新
             */
            GameManager.getInstance().settings.setLong(202, claimedDay);
            stop();
            PrizeScreen hs = new PrizeScreen();
            // rewards[0] is a copy of the config row, so the scaled value leaves the GameConfig
            // entry as it is.
            int[][] rewards = new int[1][3];
            rewards[0] = prize.clone();
            rewards[0][2] = val;
            hs.showPrizes(rewards);
            
            SceneManager.getInstance().getCurrentScreen().handleMessage(12, null);
        }
    }
}
