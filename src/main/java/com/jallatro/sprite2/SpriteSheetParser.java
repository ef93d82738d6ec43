package com.jallatro.sprite2;

import android.util.Log;

import com.jallatro.config.GameManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 图集解析器 - 解析JSON格式的图集文件
 *
 * 功能：
 * 1. 读取JSON图集文件
 * 2. 解析frames数组，提取每个精灵帧的矩形信息
 * 3. 返回HashMap，key为精灵名称，value为SpriteFrame对象
 *
 * JSON格式示例：
 * {
 *   "frames": [
 *     {
 *       "filename": "hero_001.png",
 *       "frame": {"x": 10, "y": 20, "w": 64, "h": 64}
 *     },
 *     ...
 *   ],
 *   "meta": {
 *     "image": "sprites.png"
 *   }
 * }
 *
 * 注意：使用GameManager.openAsset()打开文件
 */
public final class SpriteSheetParser {

    /** JSON根对象 */
    JSONObject root = null;

    /** JSON帧数组 */
    JSONArray frames = null;

    /**
     * 从文件读取文本内容 - 静态工具方法
     *
     * @param filePath 文件路径
     * @return 文件内容文本
     */
    public static String readAssetText(String filePath) {
        String line;
        StringBuilder stringBuilder = new StringBuilder();
        try {
            // 打开输入流并逐行读取
            BufferedReader reader = new BufferedReader(
                    new InputStreamReader(GameManager.openAsset(filePath)));

            // readLine drops line breaks, so the lines are joined with nothing between them; that
            // is harmless for JSON.
            while((line = reader.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch(IOException e) {
            e.printStackTrace();
            Log.v("CL", "无法读取文件");
        }
        return stringBuilder.toString();
    }

    /**
     * 解析图集文件 - 主要方法
     *
     * @param filePath JSON图集文件路径
     * @param outFrames 输出的精灵帧Map（key: 精灵名称, value: SpriteFrame）
     * @return 填充后的outFrames
     * @throws JSONException JSON解析异常
     */
    public final HashMap parseAtlas(String filePath, HashMap outFrames) throws JSONException {
        root = null;
        frames = null;

        // 1. 读取JSON文件
        String text = readAssetText(filePath);
        // Clears earlier state first, so a failed parse never leaves the fields holding an older
        // atlas.
        root = new JSONObject(text);
        frames = root.getJSONArray("frames");

        // 2. 获取纹理文件名（JSON中的meta.image字段）
        JSONObject meta = root.getJSONObject("meta");
        // Every frame in one file shares this single image name.
        String image = meta.getString("image");

        // 3. 遍历所有帧，提取精灵信息
        for(int i = 0; i < frames.length(); i++) {
            JSONObject frameObj = (JSONObject) frames.get(i);
            String name = frameObj.getString("filename");

            // 提取矩形参数（x, y, width, height）
            JSONObject rect = frameObj.getJSONObject("frame");
            int x = rect.getInt("x");
            int y = rect.getInt("y");
            int w = rect.getInt("w");
            int h = rect.getInt("h");

            // 创建精灵帧并放入Map
            SpriteFrame f = new SpriteFrame(image, x, y, w, h);
            // A repeated filename replaces the earlier entry, and existing keys in outFrames are
            // overwritten too.
            outFrames.put(name, f);
        }

        return outFrames;
    }
}
