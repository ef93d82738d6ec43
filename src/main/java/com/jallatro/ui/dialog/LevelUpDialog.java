package com.jallatro.ui.dialog;

import app.action.MoveTo;
import app.scene.Button2;
import app.scene.LayerNode;
import app.scene.Node;
import app.scene.Point;
import app.scene.Size;
import app.scene.TextBlock;
import app.scene.TextLabel;
import app.scene.TextNode;
import com.jallatro.config.GameManager;

/**
 * Level-up popup, a single lazily created instance. The frame grows out from its centre each time
 * children are reindexed.
 */
public final class LevelUpDialog extends LayerNode{
    private static LevelUpDialog instance = null;

    private Node frame = null;    // 升级 框架
    private Button2 okButton = null;    // 确定 按钮
    private TextNode levelBar = null;    // 升级 条
    
    public LevelUpDialog() {
        super( 'n');
    }

    public static LevelUpDialog getInstance(){
        if(instance==null){
            instance = new LevelUpDialog();
        }
        return instance;
    }
    
    @Override
    public final void show() {
        super.show();
        // 以框架中心为起点播放弹出动画
        float moveY = this.frame.getX() + this.frame.getSize().width * this.frame.getScaleX() / 2.0F;
        float moveX = this.frame.getY() + this.frame.getSize().height * this.frame.getScaleY() / 2.0F;
        this.frame.setPosition(moveY,moveX);
        this.frame.setOrigin(0.01F,0.01F);
        this.frame.schedule( new MoveTo(0.2F,1.0F,1.0F));
    }

    @Override
    public final void reserveSlot() {
        super.reserveSlot();
        
        setBoundsSize(800.0F,480.0F);
        Node greyBack = new TextNode("grey",0,0);
        greyBack.setOrigin(402,242);
        addChild(greyBack);
        
        /**
         * 等级框架
         */
        this.frame = new Node();
        this.frame.setBoundsSize(800, 480);
        addChild(this.frame);
        TextNode levelFrame =  new TextNode("Dlg_LvUp_Back",154,41);
        frame.addChild(levelFrame);
        
        /**
         * 角色等级进度
         */
        float multi = (float)(GameManager.getStateData().getExp()) /GameManager.getStateData().getExpNeeded();
        float x = 180 - 6*multi;
        this.levelBar = new TextNode("base_level_bar", x, 107);
        this.levelBar.setBoundsSize( 172, 15);
        levelFrame.addChild(this.levelBar);
        // Empty progress hides the bar. Otherwise the fraction is multiplied by 1.56976745 to get
        // the bar's x scale.
        if(multi == 0.0f){
            this.levelBar.setVisible(false);
        }else{
            this.levelBar.setVisible(true);
            multi *= 1.56976745f;
        }
        this.levelBar.setScaleX(multi,false);
        // x is recomputed from the scaled value so the bar's left edge stays aligned as the scale
        // changes.
        x = 191 - 6*multi;
        this.levelBar.setX(x);
        // 等级数字
        levelFrame.addChild(new TextLabel("base_num_", GameManager.getStateData().getLevel(), 215, 89 ,14));
        String str = "" + GameManager.getStateData().getExp() + "" + "/" + ""+ GameManager.getStateData().getExpNeeded();
        levelFrame.addChild(new TextBlock(str, new Point(320, 90), new Size(100, 12), 4, 14, 2, 1));
        
        levelFrame.addChild(new TextLabel("base_num_",GameManager.getStateData().getLevelHp(),310,148, 13));
        levelFrame.addChild(new TextNode("Dlg_LvUp_Arrow",410,148));
        
        levelFrame.addChild(new TextLabel("base_num_",GameManager.getStateData().getLevelCoins(),310,206, 13));
        levelFrame.addChild(new TextNode("Dlg_LvUp_Arrow",410,206));

        levelFrame.addChild(new TextLabel("base_num_",GameManager.getStateData().getTotalPower(),310,264, 13));
        levelFrame.addChild(new TextNode("Dlg_LvUp_Arrow",410,264));
        
        this.frame.addChild(new TextNode("Commoon_LiBao_Back",13,252));
        this.frame.addChild(new TextNode("Dlg_LvUp_Title",204,6));
        TextNode node = new TextNode("base_sniper",103,29);
        node.setOrigin(0.9f,0.8f);
        this.frame.addChild(node);
        this.frame.addChild(new TextNode("Dlg_LvUp_Light",136,111));
        
        /**
         * 确定按钮
         */
        this.okButton = new OkButton(this,"Commons_Btn_OK");
        this.okButton.setPressedText("Commons_Btn_OK_pre");
        this.okButton.setPriority(slot);
        this.frame.addChild(okButton);
    }
}
