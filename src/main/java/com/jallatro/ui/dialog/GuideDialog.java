package com.jallatro.ui.dialog;

import app.action.ActionLoop;
import app.action.RotateTo;
import app.scene.Node;
import app.scene.Point;
import app.scene.Size;
import app.scene.TextBlock;
import app.scene.TextNode;

/**
 * Guide overlay sized to the 800x480 screen: a dark backdrop, a speech panel, a character image
 * and the talk text. Its layout depends on which speaker is shown.
 */
public final class GuideDialog extends Node {
    
    public TextNode  blackBg   = null;	// 黑色 背景
    public TextNode  talkBg    = null;	// 文字 背景
    public TextNode  girl      = null;	// 妹子
    public TextBlock  tipText   = null;	// 点击 提示
    public TextBlock  talkText  = null;	// 对话 内容
    
    final GuideScene screen;
    
    /**
     * A guy of 1 places the panel on the left with the character on the right. Any other value
     * mirrors that layout.
     */
    public GuideDialog(GuideScene guideScreen, int guy, String string) {
        super();
        this.screen = guideScreen;
        setBoundsSize( 800.0F, 480.0F );
        
        blackBg = new TextNode("black", 0, 0);
        blackBg.setOrigin(405,250);
        blackBg.setBoundsSize( 800, 480 );
        blackBg.setState( 10 );
        addChild( blackBg );
                
        if (1 == guy) {
            talkBg = new TextNode("guide_talk_bg", 131, 188);
            girl   = new TextNode("base_sniper", 565, 47);
            // Children are placed relative to talkBg, so the parent offset is subtracted. For
            // example 160-131 gives an x of 29 inside the panel.
            talkText = new TextBlock(string, new Point(160-talkBg.getX(), 205 -talkBg.getY()), new Size(393, 16), 53);
        } else {
            talkBg = new TextNode("guide_talk_bg", 194, 198);
            girl   = new TextNode("guide_girl", 70, 39);
            talkText = new TextBlock(string, new Point( 93 ,  25 ), new Size(393, 16), 53);
        }
        
        addChild(talkBg);
        addChild(girl);
        
        talkBg.addChild(talkText);
        
        // 点击 提示文字
        tipText = new TextBlock("点击屏幕任意位置继续", new Point(430 - talkBg.getX(), 340 - talkBg.getY()), new Size(190, 14), 53);
        talkBg.addChild(tipText);
        
        final ActionLoop actionloop = new ActionLoop();
        actionloop.add(new RotateTo(1.0f, 1.0f));
        actionloop.add(new RotateTo(1.0f, 25.0f));
        // A count of -1 repeats the two rotations without end, so the hint keeps pulsing until the
        // node is removed.
        actionloop.setRepeatCount(-1);
        tipText.schedule(actionloop);
    }
    
    /**
     * Moves the existing nodes rather than rebuilding them. talkBg must be positioned first,
     * because the text offset is computed from its new x and y.
     */
    public final void updateTalk(int who, String text) {
        if(1 == who){
            this.talkBg.setPosition(131, 188);
            girl.setText("base_sniper");
            girl.setPosition(565, 47);
            talkText.setText(text);
            talkText.setPosition(160-talkBg.getX(), 205 -talkBg.getY());
        }else{
            this.talkBg.setPosition(194, 198);
            girl.setText("guide_girl");
            girl.setPosition(70, 39);
            talkText.setText(text);
            talkText.setPosition(287 - talkBg.getX(), 223 -talkBg.getY());
        }
    }
    
}
