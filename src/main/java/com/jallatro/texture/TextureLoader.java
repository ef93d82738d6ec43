/*
 * Loads and frees the textures and sprite-sheet packages that each screen or dialog needs, as
 * pairs of static load and unload methods. Single images are read from the assets folder
 * "textures/" and registered in the game's asset loader under a short key. A package pairs a JSON
 * atlas under "package/", whose frames are merged into the shared SpriteCache, with a sheet image
 * that is registered under its file name. Freeing goes through jPCT's TextureManager and the
 * SpriteCache, and a key that is not present is skipped. Every loader reads the static resources
 * field, so an instance must be constructed before any static method runs.
 */
package com.jallatro.texture;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import com.threed.jpct.RGBColor;
import com.threed.jpct.Texture;
import com.threed.jpct.TextureManager;
import com.jallatro.config.GameManager;
import com.jallatro.config.GameRenderer;
import com.jallatro.sprite2.SpriteCache;
import com.jallatro.sprite2.SpriteSheetParser;
import com.jallatro.tools.GameConfig;
import com.jallatro.tools.TextureBlitter;

import java.io.IOException;

import org.json.JSONException;

/**
 * All members are static apart from the constructor, whose only job is to fill shared static
 * state; the class keeps no per-instance data.
 */
public final class TextureLoader {
   /**
    * Android resources used to open asset streams. It stays null until the constructor runs, and
    * every load method dereferences it.
    */
   public static Resources resources = null;

   /**
    * Must run before any load method, because it stores the context's resources in the static
    * field and sets TextureBlitter.currentTexture to the TextureMetrics instance. A second
    * construction just overwrites both.
    */
   public TextureLoader(Context context) {
      resources = context.getResources();
      TextureBlitter.currentTexture = TextureMetrics.getInstance();
   }

   /**
    * Package sheets land under keys such as "packPVP.png" and single images under their short
    * names. These are the exact keys unloadPvpPackages passes back.
    */
   public static void loadPvpPackages() {
      loadPackage("packPVP");
      loadPackage("packPVP1");
      loadPackage("packPVP2");
      loadPackage("packPVP3");
      loadTexture("pvp_common_frame", "PVP/pvp_common_frame.png");
      loadTexture("pvp_product_bg", "PVP/pvp_product_bg.jpg");
      loadPackage("packPvpRank");
      loadTexture("pvp_rank_frame_right", "PVP/pvp_rank_frame_right.png");
      loadTexture("pvp_rule", "PVP/pvp_rule.png");
   }

   /**
    * The package sheet is keyed "packPvpSuc.png", which unloadPvpSuccessTextures rebuilds from the
    * name plus ".png".
    */
   public static void loadPvpSuccessTextures() {
      loadPackage("packPvpSuc");
      loadTexture("PvpSuc_BackL", "PVP/PvpSuc_BackL.png");
      loadTexture("PvpSuc_BackR", "PVP/PvpSuc_BackR.png");
      loadTexture("PvpSuc_Img_Blood", "PVP/PvpSuc_Img_Blood.png");
      loadTexture("PvpSuc_Img_Flash", "PVP/PvpSuc_Img_Flash.png");
   }

   /**
    * Each key here matches one that loadPvpPackages registers. Unloading a key that was never
    * loaded does nothing, because unloadTexture checks the TextureManager first.
    */
   public static void unloadPvpPackages() {
      unloadPackage("packPVP", ".png");
      unloadPackage("packPVP1", ".png");
      unloadPackage("packPVP2", ".png");
      unloadPackage("packPVP3", ".png");
      unloadTexture("pvp_common_frame");
      unloadTexture("pvp_product_bg");
      unloadPackage("packPvpRank", ".png");
      unloadTexture("pvp_rank_frame_right");
      unloadTexture("pvp_rule");
   }

   public static void unloadPvpSuccessTextures() {
      unloadPackage("packPvpSuc", ".png");
      unloadTexture("PvpSuc_BackL");
      unloadTexture("PvpSuc_BackR");
      unloadTexture("PvpSuc_Img_Blood");
      unloadTexture("PvpSuc_Img_Flash");
   }

   public static void loadQuestPackage() {
      loadPackage("packQuest");
   }

   public static void unloadQuestPackage() {
      unloadPackage("packQuest", ".png");
   }

   /**
    * The two background sheets are JPEGs, so they go through loadPackageData with an explicit
    * ".jpg" file name. Their atlases are still "package/packLogin0.json" and
    * "package/packLogin1.json", and the textures are keyed "packLogin0.jpg" and "packLogin1.jpg".
    */
   public static void loadLoginPackages() {
      loadPackage("packLogin");
      loadPackageData("packLogin0", "packLogin0.jpg");
      loadPackageData("packLogin1", "packLogin1.jpg");
   }

   public static void unloadLoginPackages() {
      // When GameConfig.gameOver is true, the packLogin sheet and its atlas stay loaded; the two
      // JPEG sheets are freed either way.
      if(!GameConfig.gameOver) {
         unloadPackage("packLogin", ".png");
      }

      // The ".jpg" extension must match the file name given at load time. Otherwise the key would
      // become "packLogin0.png", which is not found, so the texture would stay registered while
      // its atlas is still handed to the cache for unloading.
      unloadPackage("packLogin0", ".jpg");
      unloadPackage("packLogin1", ".jpg");
   }

   /**
    * Mixes PNG and JPEG images; the key is always the first argument, so the extension only
    * affects the asset path.
    */
   public static void loadEventTextures() {
      loadPackage("packEvent");
      loadTexture("Event_Back", "Event/Event_Back.png");
      loadTexture("Event_Box_Back", "Event/Event_Box_Back.png");
      loadTexture("Event_Img_FR", "Event/Event_Img_FR.jpg");
      loadTexture("Event_Img_LR", "Event/Event_Img_LR.jpg");
      loadTexture("Event_Img_PVP", "Event/Event_Img_PVP.jpg");
      loadTexture("Event_Img_WD", "Event/Event_Img_WD.jpg");
      loadTexture("Event_Detail_FR", "Event/Event_Detail_FR.png");
      loadTexture("Event_Detail_LR", "Event/Event_Detail_LR.png");
      loadTexture("Event_Detail_PVP", "Event/Event_Detail_PVP.png");
      loadTexture("Event_Detail_WD", "Event/Event_Detail_WD.png");
      loadTexture("Event_Title", "Event/Event_Title.jpg");
   }

   public static void unloadEventTextures() {
      // With gameOver set, the packEvent package, Event_Title and Event_Box_Back stay registered,
      // while the remaining event images below are always freed.
      if(!GameConfig.gameOver) {
         unloadPackage("packEvent", ".png");
         unloadTexture("Event_Title");
         unloadTexture("Event_Box_Back");
      }

      unloadTexture("Event_Back");
      unloadTexture("Event_Img_FR");
      unloadTexture("Event_Img_LR");
      unloadTexture("Event_Img_PVP");
      unloadTexture("Event_Img_WD");
      unloadTexture("Event_Detail_FR");
      unloadTexture("Event_Detail_LR");
      unloadTexture("Event_Detail_PVP");
      unloadTexture("Event_Detail_WD");
   }

   /**
    * The day and _Night variants are loaded together, so either can be drawn without another load;
    * unloadChaoZhiTextures frees all seven keys.
    */
   public static void loadChaoZhiTextures() {
      loadTexture("Dlg_ChaoZhi_Img", "Dlg_LiBao/Dlg_ChaoZhi_Img.png");
      loadTexture("Dlg_ChaoZhi_Left", "Dlg_LiBao/Dlg_ChaoZhi_Left.png");
      loadTexture("Dlg_ChaoZhi_Right", "Dlg_LiBao/Dlg_ChaoZhi_Right.png");
      loadTexture("Dlg_ChaoZhi_Right_dx", "Dlg_LiBao/Dlg_ChaoZhi_Right_dx.png");
      loadTexture("Dlg_ChaoZhi_Left_Night", "Dlg_LiBao/Dlg_ChaoZhi_Left_Night.png");
      loadTexture("Dlg_ChaoZhi_Left_dx_Night", "Dlg_LiBao/Dlg_ChaoZhi_Left_dx_Night.png");
      loadTexture("Dlg_ChaoZhi_Right_Night", "Dlg_LiBao/Dlg_ChaoZhi_Right_Night.png");
   }

   public static void unloadChaoZhiTextures() {
      unloadTexture("Dlg_ChaoZhi_Img");
      unloadTexture("Dlg_ChaoZhi_Left");
      unloadTexture("Dlg_ChaoZhi_Right");
      unloadTexture("Dlg_ChaoZhi_Right_dx");
      unloadTexture("Dlg_ChaoZhi_Left_Night");
      unloadTexture("Dlg_ChaoZhi_Left_dx_Night");
      unloadTexture("Dlg_ChaoZhi_Right_Night");
   }

   /**
    * As with the ChaoZhi set, both price images come in day and _Night forms, and all seven keys
    * are freed together by unloadTuHaoTextures.
    */
   public static void loadTuHaoTextures() {
      loadTexture("Dlg_TuHao_Img", "Dlg_LiBao/Dlg_TuHao_Img.png");
      loadTexture("Dlg_TuHao_Right", "Dlg_LiBao/Dlg_TuHao_Right.png");
      loadTexture("Dlg_TuHao_Right_dx", "Dlg_LiBao/Dlg_TuHao_Right_dx.png");
      loadTexture("Dlg_TuHao_Price20", "Dlg_LiBao/Dlg_TuHao_Price20.png");
      loadTexture("Dlg_TuHao_Price30", "Dlg_LiBao/Dlg_TuHao_Price30.png");
      loadTexture("Dlg_TuHao_Price20_Night", "Dlg_LiBao/Dlg_TuHao_Price20_Night.png");
      loadTexture("Dlg_TuHao_Price30_Night", "Dlg_LiBao/Dlg_TuHao_Price30_Night.png");
   }

   public static void unloadTuHaoTextures() {
      unloadTexture("Dlg_TuHao_Img");
      unloadTexture("Dlg_TuHao_Right");
      unloadTexture("Dlg_TuHao_Right_dx");
      unloadTexture("Dlg_TuHao_Price20");
      unloadTexture("Dlg_TuHao_Price30");
      unloadTexture("Dlg_TuHao_Price20_Night");
      unloadTexture("Dlg_TuHao_Price30_Night");
   }

   public static void loadChoujiangTextures() {
      loadPackage("packChoujiang");
      loadTexture("DlgCJ_BackL", "Dlg_CJ/DlgCJ_BackL.png");
      loadTexture("DlgCJ_BackR", "Dlg_CJ/DlgCJ_BackR.png");
      loadTexture("DlgCJ_Prize_Title", "Dlg_CJ/DlgCJ_Prize_Title.png");
   }

   public static void unloadChoujiangTextures() {
      // gameOver keeps the packChoujiang package and the prize title; the two back panels are
      // freed in both cases.
      if(!GameConfig.gameOver) {
         unloadPackage("packChoujiang", ".png");
         unloadTexture("DlgCJ_Prize_Title");
      }

      unloadTexture("DlgCJ_BackL");
      unloadTexture("DlgCJ_BackR");
   }

   /**
    * Both the plain and the _SP back panels are loaded, and unloadReliveTextures frees the package
    * and all four panels without any condition.
    */
   public static void loadReliveTextures() {
      loadPackage("packRelive");
      loadTexture("Relive_BackL", "Relive/Relive_BackL.png");
      loadTexture("Relive_BackR", "Relive/Relive_BackR.png");
      loadTexture("Relive_BackL_SP", "Relive/Relive_BackL_SP.png");
      loadTexture("Relive_BackR_SP", "Relive/Relive_BackR_SP.png");
   }

   public static void unloadReliveTextures() {
      unloadPackage("packRelive", ".png");
      unloadTexture("Relive_BackL");
      unloadTexture("Relive_BackR");
      unloadTexture("Relive_BackL_SP");
      unloadTexture("Relive_BackR_SP");
   }

   /**
    * Reads base_sniper from the "base/" folder alongside the guard images; the PackageGuard sheet
    * is keyed "PackageGuard.png".
    */
   public static void loadGuardTextures() {
      loadPackage("PackageGuard");
      loadTexture("guide_girl", "guard/guide_girl.png");
      loadTexture("guide_rect", "guard/guide_rect.png");
      loadTexture("base_sniper", "base/base_sniper.png");
      loadTexture("guide_toGame", "guard/guide_toGame.jpg");
      loadTexture("guide_toGameR", "guard/guide_toGameR.jpg");
      loadTexture("guide_toGame1", "guard/guide_toGame1.jpg");
      loadTexture("guide_toGameR1", "guard/guide_toGameR1.jpg");
   }

   public static void loadFireNotEnoughTextures() {
      loadPackage("packFireNotEnough");
      loadTexture("PowerEnough_BackL", "FireNotEnough/PowerEnough_BackL.png");
      loadTexture("PowerEnough_BackR", "FireNotEnough/PowerEnough_BackR.png");
      loadTexture("PowerEnough_Img", "FireNotEnough/PowerEnough_Img.png");
   }

   /**
    * Frees the package key "packFireNotEnough.png" with its atlas and the three images registered
    * by loadFireNotEnoughTextures.
    */
   public static void unloadFireNotEnoughTextures() {
      unloadPackage("packFireNotEnough", ".png");
      unloadTexture("PowerEnough_BackL");
      unloadTexture("PowerEnough_BackR");
      unloadTexture("PowerEnough_Img");
   }

   /**
    * FailTS_Back is a JPEG but is keyed by its short name, so unloadFailTsTextures needs an
    * extension only for the package.
    */
   public static void loadFailTsTextures() {
      loadPackage("packFailTS");
      loadTexture("FailTS_Back", "FailTS/FailTS_Back.jpg");
      loadTexture("FailTS_Back_Shadow", "FailTS/FailTS_Back_Shadow.png");
   }

   public static void unloadFailTsTextures() {
      unloadPackage("packFailTS", ".png");
      unloadTexture("FailTS_Back");
      unloadTexture("FailTS_Back_Shadow");
   }

   public static void loadLvUpTextures() {
      loadTexture("Dlg_LvUp_Back", "DlgLvUp/Dlg_LvUp_Back.png");
      loadTexture("Dlg_LvUp_Title", "DlgLvUp/Dlg_LvUp_Title.png");
      loadTexture("Dlg_LvUp_Light", "DlgLvUp/Dlg_LvUp_Light.png");
      loadTexture("Dlg_LvUp_Arrow", "DlgLvUp/Dlg_LvUp_Arrow.png");
   }

   /**
    * Frees the same four keys that loadLvUpTextures registers; none of them belongs to a package.
    */
   public static void unloadLvUpTextures() {
      unloadTexture("Dlg_LvUp_Back");
      unloadTexture("Dlg_LvUp_Title");
      unloadTexture("Dlg_LvUp_Light");
      unloadTexture("Dlg_LvUp_Arrow");
   }

   /**
    * Pairs with unloadEndlessMainTextures further down, which frees the key "packEndlessMain.png",
    * its atlas and the three images.
    */
   public static void loadEndlessMainTextures() {
      loadPackage("packEndlessMain");
      loadTexture("Endless_Left_Day", "EndlessMain/Endless_Left_Day.png");
      loadTexture("Endless_Left_Week", "EndlessMain/Endless_Left_Week.png");
      loadTexture("Endless_RightBack", "EndlessMain/Endless_RightBack.png");
   }

   /**
    * Registers nine single images and three packages, which are the same twelve items that
    * unloadGameTextures frees in a different order.
    */
   public static void loadGameTextures() {
      loadTexture("HitBlood", "Game/HitBlood.png");
      loadTexture("Game_Aim_Back", "Game/Game_Aim_Back.png");
      loadTexture("Game_Aim0", "Game/Game_Aim0.png");
      loadTexture("Game_ScaleBar_left", "Game/Game_ScaleBar_left.png");
      loadPackage("PackageGame");
      loadPackage("PackageGame1");
      loadTexture("Game_UseDope", "Game/Game_UseDope.png");
      loadTexture("Game_Aim_ArmorBullet", "Game/Game_Aim_ArmorBullet.png");
      loadTexture("Game_blood", "Game/Game_blood.png");
      loadTexture("Game_glass_break", "Game/Game_glass_break.png");
      loadTexture("Game_Effect_Tuji", "Game/Game_Effect_Tuji.png");
      loadPackage("packGameboos");
   }

   /**
    * This is the default case, where the sheet file is the package name plus ".png". For example,
    * "packQuest" reads "package/packQuest.json" and "package/packQuest.png" and registers the
    * sheet as "packQuest.png".
    */
   private static void loadPackage(String name) {
      loadPackageData(name, name + ".png");
   }

   // Merges the package's atlas frames, then registers the sheet texture under its file name
   private static void loadPackageData(String name, String fileName) {
      // The frames collection of the shared cache is replaced by whatever parseAtlas returns when
      // given the current frames.
      SpriteCache spriteCache = GameManager.getInstance().spriteCache;
      String atlasPath = "package/" + name + ".json";
      SpriteSheetParser parser = new SpriteSheetParser();

      try {
         // If parseAtlas throws, the assignment never happens, so the frames keep their earlier
         // content and the sheet below is still loaded.
         spriteCache.frames = parser.parseAtlas(atlasPath, spriteCache.frames);
      } catch (JSONException e) {
         e.printStackTrace();
      }

      // The texture is keyed by fileName rather than name, so unloadPackage must rebuild the key
      // as the name plus the same extension.
      String texturePath = "package/" + fileName;

      try {
         // The asset is opened and decoded into a jPCT Texture with alpha enabled. If the file is
         // missing, the IOException is thrown before addTexture2 is reached, so nothing is
         // registered and the trace is only printed.
         GameManager.getInstance().assetLoader.addTexture2(fileName, new Texture(resources.getAssets().open(texturePath), true));
      } catch (IOException e) {
         e.printStackTrace();
      }
   }

   public static void unloadEndlessMainTextures() {
      unloadPackage("packEndlessMain", ".png");
      unloadTexture("Endless_Left_Day");
      unloadTexture("Endless_Left_Week");
      unloadTexture("Endless_RightBack");
   }

   /**
    * Loads both the day and the _Night text images, so either can be shown without another load.
    */
   public static void loadEndlessUnlockTextures() {
      loadTexture("Endless_Unlock_BackL", "Endless_Unlock/Endless_Unlock_BackL.png");
      loadTexture("Endless_Unlock_BackR", "Endless_Unlock/Endless_Unlock_BackR.png");
      loadTexture("Endless_Unlock_Text", "Endless_Unlock/Endless_Unlock_Text.png");
      loadTexture("Endless_Unlock_Text_Night", "Endless_Unlock/Endless_Unlock_Text_Night.png");
   }

   /**
    * Loads both the normal and the _pre retry button, together with the two back panels and the
    * text image.
    */
   public static void loadEndlessResultTextures() {
      loadTexture("Endless_Result_BackL", "Endless_Result/Endless_Result_BackL.png");
      loadTexture("Endless_Result_BackR", "Endless_Result/Endless_Result_BackR.png");
      loadTexture("Endless_Result_Btn_Retry", "Endless_Result/Endless_Result_Btn_Retry.png");
      loadTexture("Endless_Result_Btn_Retry_pre", "Endless_Result/Endless_Result_Btn_Retry_pre.png");
      loadTexture("Endless_Result_Text", "Endless_Result/Endless_Result_Text.png");
   }

   public static void loadDabaTextures() {
      loadPackage("packDaba");
      loadTexture("Daba_Back_Result", "Daba/Daba_Back_Result.png");
      loadTexture("Daba_Back_Info_L", "Daba/Daba_Back_Info_L.png");
      loadTexture("Daba_Back_Info_R", "Daba/Daba_Back_Info_R.png");
   }

   public static void unloadDabaTextures() {
      unloadPackage("packDaba", ".png");
      unloadTexture("Daba_Back_Result");
      unloadTexture("Daba_Back_Info_L");
      unloadTexture("Daba_Back_Info_R");
   }

   /**
    * Frees exactly the twelve keys that loadGameTextures registers.
    */
   public static void unloadGameTextures() {
      unloadTexture("HitBlood");
      unloadTexture("Game_Aim_Back");
      unloadTexture("Game_Aim0");
      unloadTexture("Game_ScaleBar_left");
      unloadTexture("Game_UseDope");
      unloadTexture("Game_Aim_ArmorBullet");
      unloadPackage("PackageGame", ".png");
      unloadPackage("PackageGame1", ".png");
      unloadTexture("Game_blood");
      unloadTexture("Game_glass_break");
      unloadTexture("Game_Effect_Tuji");
      unloadPackage("packGameboos", ".png");
   }

   /**
    * removeAndUnload runs only for a non-null name the TextureManager already holds, so repeated
    * calls and unloads of keys that were never loaded are no-ops. GameRenderer.frameBuffer is
    * passed so jPCT can release the texture against that buffer.
    */
   private static void unloadTexture(String name) {
      if(name != null && TextureManager.getInstance().containsTexture(name)) {
         TextureManager.getInstance().removeAndUnload(name, GameRenderer.frameBuffer);
      }

   }

   /**
    * Single images are read from "textures/" plus the file name and stored under name. A null name
    * skips the load and logs the file name under the tag "loadError".
    */
   private static void loadTexture(String name, String fileName) {
      if(name != null) {
         String texturePath = "textures/" + fileName;

         try {
            // Arguments are evaluated first, so the asset is opened and decoded into a Texture on
            // every call, whatever addTextureIfAbsent then does with it.
            GameManager.getInstance().assetLoader.addTextureIfAbsent(name, new Texture(resources.getAssets().open(texturePath), true));
            return;
         } catch (IOException e) {
            // A missing or unreadable asset is only printed, so the caller carries on and nothing
            // is registered for that key.
            e.printStackTrace();
         }
      } else {
         Log.e("loadError", "ErrorName= " + fileName);
      }

   }

   /**
    * Registers two 2x2 solid textures before any file is read: "grey" is black with alpha 178, and
    * "black" has alpha 255.
    */
   public static void loadStartupTextures() {
      long startTime = System.currentTimeMillis();
      GameManager.getInstance().assetLoader.addTexture2("grey", new Texture(2, 2, new RGBColor(0, 0, 0, 178)));
      GameManager.getInstance().assetLoader.addTexture2("black", new Texture(2, 2, new RGBColor(0, 0, 0, 255)));
      loadTexture("common_bg", "common/common_bg.jpg");
      loadTexture("MainLoading_bg_bottom1", "MainLoading/MainLoading_bg_bottom1.png");
      loadTexture("MainLoading_bg_bottom2", "MainLoading/MainLoading_bg_bottom2.png");
      loadTexture("MainLoading_bg_top1", "MainLoading/MainLoading_bg_top1.png");
      loadTexture("MainLoading_bg_top2", "MainLoading/MainLoading_bg_top2.png");
      loadPackage("packToMain");
      // Rate derived from how long the startup textures took to load
      GameConfig.bonusRate = 2000.0F / (System.currentTimeMillis() - startTime);
   }

   /**
    * Undoes loadPackageData. The extension rebuilds the sheet key ("packShop" + ".png" =
    * "packShop.png"), and the atlas path is built exactly as at load time before it is handed to
    * spriteCache.unload.
    */
   private static void unloadPackage(String name, String extension) {
      unloadTexture(name + extension);
      GameManager.getInstance().spriteCache.unload("package/" + name + ".json");
   }

   /**
    * common_bg, grey and black are not freed here, so they outlive the loading screen.
    */
   public static void unloadStartupTextures() {
      unloadTexture("MainLoading_bg_top1");
      unloadTexture("MainLoading_bg_top2");
      unloadTexture("MainLoading_bg_bottom1");
      unloadTexture("MainLoading_bg_bottom2");
      unloadPackage("packToMain", ".png");
   }

   /**
    * packToGame1 is loaded here but freed by unloadToGameTextures, and only when gameOver is
    * false.
    */
   public static void loadCommonTextures() {
      loadTexture("top_bg", "common/top_bg.png");
      loadTexture("top_bg_right", "common/top_bg_right.png");
      loadTexture("common_light", "common/common_light.png");
      loadTexture("Login_BackL", "common/Login_BackL.png");
      loadTexture("Login_BackR", "common/Login_BackR.png");
      loadTexture("base_frame_bottom", "common/base_frame_bottom.png");
      loadTexture("Commoon_LiBao_Back", "common/Commoon_LiBao_Back.png");
      loadTexture("Dlg_VIP_LoginMoney", "common/Dlg_VIP_LoginMoney.png");
      loadTexture("Dlg_VIP_LoginText", "common/Dlg_VIP_LoginText.png");
      loadTexture("Common_BtnBackL_OneBtn_L", "common/Common_BtnBackL_OneBtn_L.png");
      loadTexture("Common_BtnBackL_OneBtn_R", "common/Common_BtnBackL_OneBtn_R.png");
      loadTexture("Common_BtnBackL_TwoBtn_L", "common/Common_BtnBackL_TwoBtn_L.png");
      loadTexture("Common_BtnBackL_TwoBtn_R", "common/Common_BtnBackL_TwoBtn_R.png");
      loadTexture("dlgTips_Back", "common/dlgTips_Back.png");
      loadTexture("Pvp_name_bg", "common/Pvp_name_bg.png");
      loadPackage("packCommon0");
      loadPackage("packCommon1");
      loadPackage("packCommon2");
      loadPackage("packToGame1");
   }

   /**
    * Unlike the other loaders in this class, this one registers two dialog title images that
    * unloadMainTextures does not free.
    */
   public static void loadMainTextures() {
      loadTexture("Main_Back", "Main/Main_Back.png");
      loadTexture("Main_Name_Back", "Main/Main_Name_Back.png");
      loadTexture("Main_Name_Shine", "Main/Main_Name_Shine.png");
      loadTexture("Main_Back_Shine", "Main/Main_Back_Shine.png");
      loadTexture("Dlg_About_BackL", "Main/Dlg_About_BackL.png");
      loadTexture("Dlg_About_BackR", "Main/Dlg_About_BackR.png");
      loadTexture("Dlg_About_Title", "Main/Dlg_About_Title.png");
      loadTexture("Dlg_Complaints_Title", "Main/Dlg_Complaints_Title.png");
      loadPackage("packMain0");
      loadPackage("packMain00");
      loadPackage("packMain1");
   }

   public static void unloadMainTextures() {
      unloadTexture("Main_Back");
      unloadTexture("Main_Name_Back");
      unloadTexture("Main_Name_Shine");
      unloadTexture("Main_Back_Shine");
      unloadTexture("Dlg_About_BackL");
      unloadTexture("Dlg_About_BackR");
      unloadPackage("packMain0", ".png");
      unloadPackage("packMain00", ".png");
      unloadPackage("packMain1", ".png");
   }

   public static void loadBaseTextures() {
      loadTexture("base_gun_frame", "base/base_gun_frame.png");
      loadTexture("base_item_frame", "base/base_item_frame.png");
      loadTexture("base_level", "base/base_level.png");
      loadPackage("packBase0");
      loadTexture("Dlg_SvrQuest_Back", "base/Dlg_SvrQuest_Back.png");
      loadPackage("packDlgSvrQuest");
   }

   public static void unloadBaseTextures() {
      unloadTexture("base_gun_frame");
      unloadTexture("base_item_frame");
      unloadTexture("base_level");
      unloadPackage("packBase0", ".png");
      unloadTexture("Dlg_SvrQuest_Back");
      unloadPackage("packDlgSvrQuest", ".png");
   }

   public static void loadPlayModeTextures() {
      loadTexture("PlayMode_Btn_Endless", "PlayMode/PlayMode_Btn_Endless.png");
      loadTexture("PlayMode_Btn_Mission", "PlayMode/PlayMode_Btn_Mission.png");
      loadTexture("PlayMode_Btn_PVP", "PlayMode/PlayMode_Btn_PVP.png");
      loadTexture("PlayMode_Btn_Range", "PlayMode/PlayMode_Btn_Range.png");
      loadTexture("PlayMode_Title", "PlayMode/PlayMode_Title.png");
   }

   public static void unloadPlayModeTextures() {
      unloadTexture("PlayMode_Btn_Endless");
      unloadTexture("PlayMode_Btn_Mission");
      unloadTexture("PlayMode_Btn_PVP");
      unloadTexture("PlayMode_Btn_Range");
      unloadTexture("PlayMode_Title");
   }

   /**
    * Three mission packages come first, followed by single images, including two star-count dialog
    * parts.
    */
   public static void loadMissionTextures() {
      loadPackage("PackageMission");
      loadPackage("PackageMission1");
      loadPackage("PackageMission2");
      loadTexture("MS_Cross0", "MS/MS_Cross0.png");
      loadTexture("MS_Right_Lock", "MS/MS_Right_Lock.png");
      loadTexture("MS_Mission_Info", "MS/MS_Mission_Info.png");
      loadTexture("MS_Light", "MS/MS_Light.png");
      loadTexture("MS_Shadow", "MS/MS_Shadow.png");
      loadTexture("MS_Back_Shadow", "MS/MS_Back_Shadow.png");
      loadTexture("Dlg_StarCount_Back", "MS/Dlg_StarCount_Back.png");
      loadTexture("Dlg_StarCount_Box", "MS/Dlg_StarCount_Box.png");

      // The outer loop runs only for group 0, so six backgrounds, MS_Back_0_0 to MS_Back_0_5, are
      // read from JPEG files. Raising the bound to 1 would also load MS_Back_1_0 through
      // MS_Back_1_5.
      int group;
      for(group = 0; group <= 0; ++group) {
         for(int index = 0; index < 6; ++index) {
            loadTexture("MS_Back_" + group + "_" + index, "MS/MS_Back_" + group + "_" + index + ".jpg");
         }
      }

   }

   public static void loadWeaponTextures() {
      loadPackage("PackageWeapon");
      loadPackage("PackageWeapon1");
      loadTexture("weapon_bg", "weapon/weapon_bg.jpg");
      loadTexture("weapon_bg_rihgt", "weapon/weapon_bg_rihgt.jpg");

      // Loads one image per entry of GameConfig.bonusRules; for example, a length of 3 loads
      // weapon_gun_0, weapon_gun_1 and weapon_gun_2 from PNG files.
      for(int gunIndex = 0; gunIndex < GameConfig.bonusRules.length; ++gunIndex) {
         loadTexture("weapon_gun_" + gunIndex, "weapon/weapon_gun_" + gunIndex + ".png");
      }

   }

   public static void unloadWeaponTextures() {
      unloadPackage("PackageWeapon", ".png");
      unloadPackage("PackageWeapon1", ".png");
      unloadTexture("weapon_bg");
      unloadTexture("weapon_bg_rihgt");

      // Uses the same bound as the load loop, so bonusRules must keep its length between the two
      // calls. If it shrinks, the extra gun images stay registered; if it grows, the extra unloads
      // simply skip missing keys.
      for(int gunIndex = 0; gunIndex < GameConfig.bonusRules.length; ++gunIndex) {
         unloadTexture("weapon_gun_" + gunIndex);
      }

   }

   public static void loadSucTextures() {
      loadPackage("packSuc");
      loadPackage("packSuc1");
      loadTexture("Suc_BackL", "Suc/Suc_BackL.png");
      loadTexture("Suc_BackR", "Suc/Suc_BackR.png");
      loadTexture("Failed_BackL", "Suc/Failed_BackL.png");
      loadTexture("Failed_BackR", "Suc/Failed_BackR.png");
      loadTexture("Suc_Com_Back", "Suc/Suc_Com_Back.png");
   }

   /**
    * Frees both Suc packages and all five panels, including the Failed panels that share this set.
    */
   public static void unloadSucTextures() {
      unloadPackage("packSuc", ".png");
      unloadPackage("packSuc1", ".png");
      unloadTexture("Suc_BackL");
      unloadTexture("Suc_BackR");
      unloadTexture("Failed_BackL");
      unloadTexture("Failed_BackR");
      unloadTexture("Suc_Com_Back");
   }

   public static void loadLotteryTextures() {
      loadPackage("packLottery");
      loadTexture("lottery_back", "lottery/lottery_back.jpg");
      loadTexture("lottery_front", "lottery/lottery_front.png");
   }

   public static void unloadLotteryTextures() {
      // gameOver keeps packLottery; the back and front images are freed either way.
      if(!GameConfig.gameOver) {
         unloadPackage("packLottery", ".png");
      }

      unloadTexture("lottery_back");
      unloadTexture("lottery_front");
   }

   public static void loadPauseTextures() {
      loadPackage("packPause");
      loadPackage("packPause1");
      loadTexture("Pause_BackL", "Pause/Pause_BackL.png");
      loadTexture("Pause_BackR", "Pause/Pause_BackR.png");
   }

   /**
    * Frees both pause packages and the two back panels, with no condition.
    */
   public static void unloadPauseTextures() {
      unloadPackage("packPause", ".png");
      unloadPackage("packPause1", ".png");
      unloadTexture("Pause_BackL");
      unloadTexture("Pause_BackR");
   }

   public static void loadPlayerSceneTextures() {
      loadPackage("packPlayerScene");
      loadTexture("Player_Back", "Player/Player_Back.png");
   }

   public static void unloadPlayerSceneTextures() {
      unloadPackage("packPlayerScene", ".png");
      unloadTexture("Player_Back");
   }

   public static void loadToGameTextures() {
      loadPackage("packToGame0");
   }

   /**
    * packToGame0 is always freed, while packToGame1, which comes from loadCommonTextures, is kept
    * when gameOver is true.
    */
   public static void unloadToGameTextures() {
      unloadPackage("packToGame0", ".png");
      if(!GameConfig.gameOver) {
         unloadPackage("packToGame1", ".png");
      }

   }

   public static void loadShopTextures() {
      loadPackage("packShop");
      loadPackage("packShop1");
      loadPackage("packShop2");
      loadPackage("packVIP");
      loadPackage("packVIP1");
      loadTexture("shop_goods_bg", "shop/shop_goods_bg.png");
      loadTexture("shop_money_backL", "shop/shop_money_backL.png");
      loadTexture("shop_money_backR", "shop/shop_money_backR.png");
      loadTexture("shop_money_30", "shop/shop_money_30.png");
      loadTexture("shop_money_30_pre", "shop/shop_money_30_pre.png");
      loadTexture("shop_goods_frame", "shop/shop_goods_frame.png");
      loadTexture("VIP_Right", "shop/VIP_Right.png");
      // The eight card and SMS recharge images are loaded only when GameConfig.levelComplete is
      // true.
      if(GameConfig.levelComplete) {
         loadTexture("shop_money_50", "shop/Card/shop_money_50.png");
         loadTexture("shop_money_50_pre", "shop/Card/shop_money_50_pre.png");
         loadTexture("shop_money_100", "shop/Card/shop_money_100.png");
         loadTexture("shop_money_100_pre", "shop/Card/shop_money_100_pre.png");
         loadTexture("shop_Recharge_SMS", "shop/Card/shop_Recharge_SMS.png");
         loadTexture("shop_Recharge_SMS_dis", "shop/Card/shop_Recharge_SMS_dis.png");
         loadTexture("shop_Recharge_Card", "shop/Card/shop_Recharge_Card.png");
         loadTexture("shop_Recharge_Card_dis", "shop/Card/shop_Recharge_Card_dis.png");
      }

   }

   public static void unloadShopTextures() {
      // gameOver keeps packShop; the other four packages and the seven images are always freed.
      if(!GameConfig.gameOver) {
         unloadPackage("packShop", ".png");
      }

      unloadPackage("packShop1", ".png");
      unloadPackage("packShop2", ".png");
      unloadPackage("packVIP", ".png");
      unloadPackage("packVIP1", ".png");
      unloadTexture("shop_goods_bg");
      unloadTexture("shop_money_backL");
      unloadTexture("shop_money_backR");
      unloadTexture("shop_money_30");
      unloadTexture("shop_money_30_pre");
      unloadTexture("shop_goods_frame");
      unloadTexture("VIP_Right");
      // This tests the current flag rather than what was actually loaded. If levelComplete turns
      // false after a load made while it was true, the eight card textures stay registered; if it
      // turns true, the unloads just skip keys that are absent.
      if(GameConfig.levelComplete) {
         unloadTexture("shop_money_50");
         unloadTexture("shop_money_50_pre");
         unloadTexture("shop_money_100");
         unloadTexture("shop_money_100_pre");
         unloadTexture("shop_Recharge_SMS");
         unloadTexture("shop_Recharge_SMS_dis");
         unloadTexture("shop_Recharge_Card");
         unloadTexture("shop_Recharge_Card_dis");
      }

   }
}
