package com.jallatro.sprite2;

/**
 * 精灵帧数据类 - 存储单个精灵所属的图片名称和矩形区域
 */
public final class SpriteFrame {
    /**
     * 精灵矩形参数（整数数组）
     *
     * 格式：[x, y, width, height]
     * - x, y: 精灵在纹理中的左上角坐标
     * - width, height: 精灵的宽度和高度
     */
    private int [] rect = new int [4];
    /**
     * 所属图片名称（图集meta.image字段）
     */
    private String imageName;


    /**
     * 构造函数 - 初始化精灵帧数据
     *
     * @param p_imageName 图片名称（纹理文件名）
     * @param p_x 精灵X坐标（左上角）
     * @param p_y 精灵Y坐标（左上角）
     * @param p_w 精灵宽度
     * @param p_h 精灵高度
     */
    public SpriteFrame(String p_imageName, int p_x, int p_y, int p_w, int p_h) {
        imageName = p_imageName;

        rect[0] = p_x;
        rect[1] = p_y;
        rect[2] = p_w;
        rect[3] = p_h;
    }

    /**
     * 获取精灵矩形参数
     *
     * @return int[] 格式为[x, y, width, height]
     */
    public final int[] getRect() {
        // Returns the internal array, so changes made by a caller change this frame.
        return rect;
    }

    /**
     * 获取图片名称
     *
     * @return String 纹理文件名
     */
    public final String getImageName() {
        return imageName;
    }
}
