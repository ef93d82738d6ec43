package com.jallatro.sprite2;

import com.threed.jpct.TextureManager;

import java.util.HashMap;
import java.util.Set;

import org.json.JSONException;

/**
 * 精灵缓存管理器 - 管理已加载的精灵帧数据
 *
 * 功能：
 * 1. 保存精灵帧映射（frames Map）
 * 2. 提供get/contains接口
 * 3. 支持按图集移除缓存项（unload）
 * 4. 提供纹理尺寸查询（优先从frames，其次从TextureManager）
 */
public final class SpriteCache {
    /** 已加载的精灵帧映射（key: 精灵名称, value: SpriteFrame） */
    public HashMap frames = new HashMap();

    /**
     * 获取精灵的矩形参数 - 内部方法
     *
     * @param key 精灵名称
     * @return int[] {x, y, w, h}
     */
    private int[] getRect(String key) {
        SpriteFrame f = (SpriteFrame) frames.get(key);
        // A missing key gives null and a NullPointerException; the callers check containsKey
        // first.
        return f.getRect();
    }

    /**
     * 卸载指定图集 - 从缓存中移除该图集各帧所属的图片名称
     *
     * @param filePath 图集文件路径
     */
    public final void unload(String filePath) {
        SpriteSheetParser parser = new SpriteSheetParser();
        HashMap tempFrames = new HashMap();

        try {
            // 重新解析图集，获取纹理名称
            tempFrames = parser.parseAtlas(filePath, tempFrames);
        } catch(JSONException e) {
            e.printStackTrace();
        }

        // 遍历所有精灵，从缓存中移除
        Set keys = tempFrames.keySet();
        for(Object key : keys) {
            SpriteFrame f = (SpriteFrame) tempFrames.get(key);
            // Removes by image name, not by frame name, so it only affects entries whose key
            // equals the atlas image name; frames stored under their own names stay.
            frames.remove(f.getImageName());
        }
    }

    /**
     * 获取精灵帧对象
     *
     * @param key 精灵名称
     * @return SpriteFrame对象
     */
    public final SpriteFrame getFrame(String key) {
        return (SpriteFrame) frames.get(key);
    }

    /**
     * 检查精灵是否存在于缓存
     *
     * @param filePath 精灵名称
     * @return true=存在，false=不存在
     */
    public final boolean contains(String filePath) {
        return frames.containsKey(filePath);
    }

    /**
     * 获取精灵宽度（优先从frames，其次从TextureManager）
     *
     * @param key 精灵名称
     * @return 宽度（像素）
     */
    public final float getWidth2(String key) {
        if(frames.containsKey(key)) {
            // 从frames缓存获取宽度
            return getRect(key)[2];
        } else {
            if(TextureManager.getInstance().containsTexture(key)) {
                // 从TextureManager获取宽度
                return TextureManager.getInstance().getTexture(key).getWidth();
            }
            // An unknown key gives size 0 and does not throw.
            return 0.0F;
        }
    }

    /**
     * 获取精灵高度（优先从frames，其次从TextureManager）
     *
     * @param key 精灵名称
     * @return 高度（像素）
     */
    public final float getHeight2(String key) {
        if(frames.containsKey(key)) {
            // 从frames缓存获取高度
            return getRect(key)[3];
        } else {
            if(TextureManager.getInstance().containsTexture(key)) {
                // 从TextureManager获取高度
                return TextureManager.getInstance().getTexture(key).getHeight();
            }
            return 0.0F;
        }
    }

}
