/*
 * Connects the game's purchase flow to the payment backend and back again. A caller chooses a
 * recharge type and a follow-up action code through promptPayment, payOrPrompt or startRecharge.
 * startRecharge stores the action in pendingAction, sends a product id and amount to
 * com.jallatro.mpay.PayManager, and pauses the task data. When the result arrives, completePayment
 * credits coins, logs analytics through logPayEvent, runs the success or failure side of the
 * pending action, resets pendingAction and may unpause the game. The recharge type number is the
 * shared key across the price, bonus, amount and analytics-name tables, so adding a type means
 * editing every switch.
 */
package com.jallatro.pay;

import app.scene.SceneManager;

import com.zalvilix.ServerLink;
import com.jallatro.analytics.Analytics;
import com.jallatro.combat.GunUpgrader;
import com.jallatro.config.GameManager;
import com.jallatro.tools.GameConfig;
import com.jallatro.ui.common.SessionHolder;
import com.jallatro.daba.DabaManager;
import com.jallatro.ui.dialog.AutoPayDialog;
import com.jallatro.ui.dialog.GunBuyScreen;
import com.jallatro.ui.dialog.LuckyDrawDialog;
import com.jallatro.ui.dialog.ReliveScreen;
import com.jallatro.event.ui.EventManager;
import com.jallatro.event.ui.RechargeEvent;
import com.jallatro.honor.HonorManager;
import com.jallatro.ui.home.LotteryScene;
import com.jallatro.quest.daily.DailyQuest;

public final class PayManager {
   /**
    * Set to true only by promptPayment and cleared at the very end of completePayment. While it is
    * true, logPayEvent also reports the auto-pay and buy events for the pending action.
    */
   private static boolean autoBuying = false;
   // action to finish once the payment result arrives
   public static int pendingAction = -1;
   /**
    * Set to true by startRecharge when a known type is started. Set to false by completePayment,
    * or by startRecharge itself when the type is unknown.
    */
   public static boolean purchaseStarted = true;
   /**
    * Holds the success flag of the most recent completePayment call and picks which branch of that
    * method runs.
    */
   public static boolean rewarded = false;


   /**
    * Gives the base coin grant for a recharge type: types 1 to 5 and 11 to 12 give fixed amounts,
    * and every other type gives 0. Together with getExtraBonus it sets both the coins credited in
    * completePayment and the numbers shown in the payment dialogs.
    */
   private static int getBaseBonus(int rechargeType) {
      int bonus = 0;
      switch(rechargeType) {
      case 0:
         GameManager.isVipChannel();
         break;
      case 1:
         bonus = 5000;
         break;
      case 2:
         bonus = 15000;
         break;
      case 3:
         bonus = 25000;
         break;
      case 4:
         bonus = 200000;
         break;
      case 5:
         bonus = 300000;
         break;
      case 6:
      case 7:
      case 8:
      case 9:
      case 10:
      default:
         break;
      case 11:
         bonus = 500000;
         break;
      case 12:
         bonus = 1000000;
      }

      return bonus;
   }

   /**
    * Maps a backend product id back to its recharge type index. The ids match, one for one, the
    * strings that startRecharge passes to pay, so "Recharge_20" gives 4. Unknown ids give -1, and
    * a null id throws NullPointerException from equals.
    */
   public static int indexOfRechargeId(String rechargeId) {
      byte index;
      if(rechargeId.equals("Recharge_01")) {
         index = 0;
      } else if(rechargeId.equals("Recharge_2")) {
         index = 1;
      } else if(rechargeId.equals("Recharge_6")) {
         index = 2;
      } else if(rechargeId.equals("Recharge_10")) {
         index = 3;
      } else if(rechargeId.equals("Recharge_20")) {
         index = 4;
      } else if(rechargeId.equals("Recharge_30")) {
         index = 5;
      } else if(rechargeId.equals("Recharge_vip")) {
         index = 6;
      } else if(rechargeId.equals("Recharge_Tuhao")) {
         index = 7;
      } else if(rechargeId.equals("Recharge_Relive")) {
         index = 8;
      } else if(rechargeId.equals("Recharge_Lottery")) {
         index = 9;
      } else if(rechargeId.equals("Recharge_SuperItem")) {
         index = 10;
      } else if(rechargeId.equals("Recharge_50")) {
         index = 11;
      } else if(rechargeId.equals("Recharge_100")) {
         index = 12;
      } else {
         index = -1;
      }

      return index;
   }

   /**
    * Builds a two-digit flag string "a|b" for analytics. Here a is 1 only when event level 3
    * equals exactly 1, and b is 1 only when event level 0 equals exactly 1. For example, levels
    * 3→1 and 0→2 give "1|0". Any other level, including 0 or 2, gives a 0 digit.
    */
   private static String buildFlagString() {
      String first;
      if(EventManager.getInstance().getMaxLevel(3) == 1) {
         first = "" + "1";
      } else {
         first = "" + "0";
      }

      String flags = first + "|";
      if(EventManager.getInstance().getMaxLevel(0) == 1) {
         flags = flags + "1";
      } else {
         flags = flags + "0";
      }

      return flags;
   }

   /**
    * Handles the payment result for the action recorded by startRecharge. It must run after that
    * call, because it reads pendingAction and then resets it to -1. On success it credits coins,
    * runs the granting side of the action and adds to the recharge event total. On failure it runs
    * the cancelling side only. Both paths end by clearing autoBuying.
    */
   public static void completePayment(int rechargeType, boolean success) {
      purchaseStarted = false;
      rewarded = success;
      // Setting 51 defaults to true, so the larger multiplier below is available until a
      // qualifying purchase writes false.
      Boolean bonusAvailable = GameManager.getInstance().settings.getBoolean(51, true);
      boolean resumeGame;
      if(rewarded) {
         // Example: type 2 gives 15000 base plus 1000 extra, which is 16000 before the multiplier.
         int bonus = getBaseBonus(rechargeType) + getExtraBonus(rechargeType);
         int multiplier = EventManager.getInstance().getMaxLevel(0);
         // one-time multiplier, cleared once used
         if(bonusAvailable.booleanValue() && (rechargeType > 0 && rechargeType <= 5 || rechargeType >= 11 && rechargeType <= 12)) {
            // Worked case: type 2 with level 0 at 1, level 3 at 2 and the flag still true takes 2
            // as the multiplier, so 16000 becomes 32000.
            int otherLevel = EventManager.getInstance().getMaxLevel(3);
            int higher;
            if(multiplier >= otherLevel) {
               higher = multiplier;
            } else {
               higher = otherLevel;
            }

            multiplier = higher;
            GameManager.getInstance().settings.setBoolean(51, false);
            SceneManager.getInstance().getCurrentScreen().handleMessage(16, (Object)null);
         }

         // When the multiplier is 0, or the type has no bonus, the reward is 0 and no coins are
         // applied.
         int reward = bonus * multiplier;
         if(reward > 0) {
            GameManager.getStateData().applyEffect(0, 0, reward);
         }

         // Logging must happen before pendingAction is reset below, because logPayEvent reads it
         // to name the auto-pay event.
         logPayEvent(rechargeType, rewarded);
         // Each action code runs its granting step. resumeGame records whether the action leaves
         // the game free to unpause. Codes with no case, including 4 and -1, only allow resuming.
         switch(pendingAction) {
         case 1:
            GameManager.getStateData().confirmPending();
            resumeGame = true;
            break;
         case 2:
            GameManager.getStateData().confirmPending();
            resumeGame = false;
            break;
         case 3:
            GameManager.getStateData().getWeapons().upgradeOrPick(true);
            resumeGame = false;
            break;
         case 4:
         default:
            resumeGame = true;
            break;
         case 5:
            GameManager.getStateData().getWeapons().maxOrPick(true);
            resumeGame = false;
            break;
         case 6:
            GameManager.getStateData().grantStartReward();
            resumeGame = false;
            break;
         case 7:
            LuckyDrawDialog.getInstance().buyByType(5);
            resumeGame = false;
            break;
         case 8:
            LuckyDrawDialog.getInstance().buyByType(1);
            resumeGame = false;
            break;
         case 9:
            if(ReliveScreen.getInstance().isActive()) {
               ReliveScreen.getInstance().onReliveResult(false);
            }

            resumeGame = false;
            break;
         case 10:
            if(ReliveScreen.getInstance().isActive()) {
               ReliveScreen.getInstance().onReliveResult(true);
            }

            resumeGame = false;
            break;
         case 11:
            GameManager.getStateData().grantBonusRewards();
            resumeGame = false;
            break;
         case 12:
            ServerLink.getInstance(GameManager.getMainActivity());
            ServerLink.sendDefaultPing();
            GameManager.getStateData().addScore(30);
            resumeGame = true;
            break;
         case 13:
            if(GunBuyScreen.getInstance().isActive()) {
               GunBuyScreen.getInstance().buyGun();
               resumeGame = true;
            } else {
               resumeGame = true;
            }
            break;
         case 14:
            SceneManager.getInstance().getCurrentScreen().handleMessage(13, Boolean.valueOf(true));
            resumeGame = true;
            break;
         case 15:
            // The cast assumes the current screen is a LotteryScene. The null check only covers
            // there being no screen at all.
            LotteryScene lotteryScene = (LotteryScene)SceneManager.getInstance().getCurrentScreen();
            if(lotteryScene != null) {
               lotteryScene.setResultShown(true);
               resumeGame = true;
            } else {
               resumeGame = true;
            }
            break;
         case 16:
            SceneManager.getInstance().getCurrentScreen().handleMessage(13, Boolean.valueOf(true));
            resumeGame = true;
            break;
         case 17:
            DabaManager.getInstance().buyBullets();
            resumeGame = true;
            break;
         case 18:
            DailyQuest.getInstance().claimCurrent();
            resumeGame = true;
            break;
         case 19:
            SessionHolder.getInstance().pause();
            resumeGame = true;
         }

         // Clearing the action here makes a second result without a new startRecharge fall to the
         // default case.
         pendingAction = -1;
         // Unpausing needs all three conditions: scene 2 or 6, no open layers, and an action that
         // allows resuming. This undoes the pause set in startRecharge.
         if((GameConfig.currentScene == 2 || GameConfig.currentScene == 6) && SceneManager.getInstance().getLayerCount() == 0 && resumeGame) {
            GameManager.getTaskData().setPaused(false);
         }

         RechargeEvent rechargeEvent = RechargeEvent.getInstance();
         int amount;
         // These amounts follow the same per-type values that startRecharge sends to pay. The
         // recharge event accumulates them only on success.
         switch(rechargeType) {
         case 0:
            boolean operatorThree;
            if(3 == GameManager.getOperatorType()) {
               operatorThree = true;
            } else {
               operatorThree = false;
            }

            byte operatorAmount;
            if(operatorThree) {
               operatorAmount = 100;
            } else {
               operatorAmount = 10;
            }

            amount = operatorAmount;
            break;
         case 1:
            amount = 200;
            break;
         case 2:
            amount = 600;
            break;
         case 3:
            amount = 1000;
            break;
         case 4:
            amount = 2000;
            break;
         case 5:
            amount = 3000;
            break;
         case 6:
            amount = 2000;
            break;
         case 7:
            amount = 3000;
            break;
         case 8:
            amount = 800000;
            break;
         case 9:
            amount = 3000;
            break;
         case 10:
            amount = 3000;
            break;
         case 11:
            amount = 5000;
            break;
         case 12:
            amount = 10000;
            break;
         default:
            amount = 0;
         }

         rechargeEvent.addRecharge(amount);
      } else {
         // On failure no coins are credited and the recharge event total is unchanged. The action
         // is still logged, then reverted or closed.
         logPayEvent(rechargeType, rewarded);
         // Failure counterpart of the success switch, for the same action codes. Here codes 1 to 3
         // and 5 cancel or decline instead of granting. Code 16 has no case here, so it only
         // resumes.
         switch(pendingAction) {
         case 1:
            GameManager.getStateData().cancelPending();
            resumeGame = true;
            break;
         case 2:
            GameManager.getStateData().cancelPending();
            resumeGame = false;
            break;
         case 3:
            GameManager.getStateData().getWeapons().upgradeOrPick(false);
            resumeGame = false;
            break;
         case 4:
         default:
            resumeGame = true;
            break;
         case 5:
            GameManager.getStateData().getWeapons().maxOrPick(false);
            resumeGame = false;
            break;
         case 6:
            GameManager.getStateData();
            resumeGame = false;
            break;
         case 7:
            LuckyDrawDialog.getInstance();
            LuckyDrawDialog.initStatic();
            resumeGame = false;
            break;
         case 8:
            LuckyDrawDialog.getInstance();
            LuckyDrawDialog.initStatic();
            resumeGame = false;
            break;
         case 9:
            if(ReliveScreen.getInstance().isActive()) {
               ReliveScreen.getInstance();
               ReliveScreen.preload();
            }

            resumeGame = false;
            break;
         case 10:
            if(ReliveScreen.getInstance().isActive()) {
               ReliveScreen.getInstance();
               ReliveScreen.preload();
            }

            resumeGame = false;
            break;
         case 11:
            GameManager.getStateData();
            resumeGame = false;
            break;
         case 12:
            GameManager.getStateData();
            resumeGame = true;
            break;
         case 13:
            if(GunBuyScreen.getInstance().isActive()) {
               GunBuyScreen.getInstance();
               GunBuyScreen.preload();
            }

            resumeGame = true;
            break;
         case 14:
            SceneManager.getInstance().getCurrentScreen().handleMessage(13, Boolean.valueOf(false));
            resumeGame = true;
            break;
         case 15:
            LotteryScene lotteryScene = (LotteryScene)SceneManager.getInstance().getCurrentScreen();
            if(lotteryScene != null) {
               lotteryScene.setResultShown(false);
            }

            resumeGame = true;
            break;
         case 17:
            DabaManager.getInstance();
            DabaManager.reportBuyEvent();
            resumeGame = true;
            break;
         case 18:
            DailyQuest.getInstance().clearActive();
            resumeGame = true;
            break;
         case 19:
            SessionHolder.getInstance().resume();
            resumeGame = true;
         }

         // Reset for the same reason as on success, so a later result cannot reuse this action.
         pendingAction = -1;
         // Same unpause rule as the success path: scene 2 or 6, no layers, and resumeGame true.
         if((GameConfig.currentScene == 2 || GameConfig.currentScene == 6) && SceneManager.getInstance().getLayerCount() == 0 && resumeGame) {
            GameManager.getTaskData().setPaused(false);
         }
      }

      // Cleared only after logging, so the auto-pay events above still see the flag set by
      // promptPayment.
      autoBuying = false;
   }

   /**
    * Starts an automatic top-up when the player lacks coins. A shortfall of 15000 or less picks
    * type 2, and anything larger picks type 5. For example, 20000 missing picks type 5, worth
    * 300000 base plus 30000 extra. autoBuying is set first so the later result logs auto-pay
    * events.
    */
   public static void promptPayment(long missingCoins, int action) {
      autoBuying = true;
      byte rechargeType;
      if(missingCoins <= 15000L) {
         rechargeType = 2;
      } else {
         rechargeType = 5;
      }

      // With the flag false, the purchase starts at once and a text is dispatched. Otherwise a
      // dialog shows the price and bonuses, and the purchase is left to that dialog.
      if(!GameConfig.particlesEnabled) {
         startRecharge(rechargeType, action);
         GameManager.getInstance();
         GameManager.dispatchAction(GameConfig.coinShortText);
      } else {
         AutoPayDialog dialog = new AutoPayDialog(rechargeType, action);
         dialog.setStyle(1);
         dialog.setTextWidth(dialog.getTextWidth() + 20.0F);
         String format = GameConfig.coinShortFormat;
         // The price is truncated to int for formatting, so a fractional price such as 0.1 would
         // show as 0.
         Object[] formatArgs = new Object[]{Integer.valueOf((int)getPrice(rechargeType)), Integer.valueOf(getBaseBonus(rechargeType)), Integer.valueOf(getExtraBonus(rechargeType))};
         dialog.setLabel(String.format(format, formatArgs));
         dialog.show();
      }
   }

   /**
    * Types 0, 6 and 7 always start the purchase directly. Other types also start directly when the
    * flag is false; otherwise they show a confirmation dialog and return false. startRecharge
    * itself always returns false, so this method never returns true.
    */
   public static boolean payOrPrompt(int rechargeType, int action) {
      boolean result;
      switch(rechargeType) {
      case 0:
      case 6:
      case 7:
         result = startRecharge(rechargeType, action);
         break;
      default:
         if(!GameConfig.particlesEnabled) {
            result = startRecharge(rechargeType, action);
         } else {
            AutoPayDialog dialog = new AutoPayDialog(rechargeType, action);
            String format = GameConfig.purchaseConfirmFormat;
            // The second format slot is left null and filled with the per-type description before
            // formatting.
            Object[] formatArgs = new Object[]{Integer.valueOf((int)getPrice(rechargeType)), null};
            String description = "";
            switch(rechargeType) {
            case 1:
               int baseBonus = getBaseBonus(rechargeType);
               description = baseBonus + GameConfig.coinLabel2;
               break;
            case 2:
            case 3:
            case 4:
            case 5:
            case 11:
            case 12:
               // Example for type 3: "25000" plus coinLabel2, a comma, bonusGiftLabel, "2000" and
               // coinLabel2 again.
               description = getBaseBonus(rechargeType) + GameConfig.coinLabel2 + "," + GameConfig.bonusGiftLabel + getExtraBonus(rechargeType) + GameConfig.coinLabel2;
               break;
            case 6:
               description = GameConfig.restartText;
               break;
            case 7:
               description = GameConfig.richGiftLabel;
               break;
            case 8:
               description = GameConfig.rateText;
               break;
            case 9:
               description = GameConfig.loadingText;
               break;
            case 10:
               description = GameConfig.emptyText;
            }

            formatArgs[1] = description;
            dialog.setLabel(String.format(format, formatArgs));
            dialog.show();
            result = false;
         }
      }

      return result;
   }

   /**
    * Gives the extra coin grant on top of getBaseBonus. It is non-zero only for types 2 to 5, 11
    * and 12. Types 1 and 0 and all item types give 0, so type 1 displays and grants only its base.
    */
   private static int getExtraBonus(int rechargeType) {
      int bonus;
      switch(rechargeType) {
      case 0:
         GameManager.isVipChannel();
         bonus = 0;
         break;
      case 1:
      case 6:
      case 7:
      case 8:
      case 9:
      case 10:
      default:
         bonus = 0;
         break;
      case 2:
         bonus = 1000;
         break;
      case 3:
         bonus = 2000;
         break;
      case 4:
         bonus = 20000;
         break;
      case 5:
         bonus = 30000;
         break;
      case 11:
         bonus = 100000;
         break;
      case 12:
         bonus = 200000;
      }

      return bonus;
   }

   /**
    * Reports the payment to analytics, with result code "0" for success and "1" for failure. Coin
    * packs attach the flag string from buildFlagString, and other types attach an empty string.
    * When autoBuying is set, it also reports an auto-pay event keyed by pendingAction. Failed
    * auto-buys additionally emit a buy event with the same detail.
    */
   private static void logPayEvent(int rechargeType, boolean success) {
      String result;
      if(success) {
         result = "0";
      } else {
         result = "1";
      }

      String flags = "";
      String payName;
      // This starting value is always overwritten by the switch below, and unknown types end with
      // 0.
      int amount = 2000;
      switch(rechargeType) {
      case 0:
         if(GameManager.isVipChannel()) {
            amount = 100;
         } else {
            amount = 10;
         }

         payName = "Pay_th_01";
         flags = "";
         break;
      case 1:
         payName = "Pay_rmb_2";
         amount = 200;
         flags = buildFlagString();
         break;
      case 2:
         payName = "Pay_rmb_6";
         amount = 600;
         flags = buildFlagString();
         break;
      case 3:
         payName = "Pay_rmb_10";
         amount = 1000;
         flags = buildFlagString();
         break;
      case 4:
         payName = "Pay_rmb_20";
         amount = 2000;
         flags = buildFlagString();
         break;
      case 5:
         payName = "Pay_rmb_30";
         amount = 3000;
         flags = buildFlagString();
         break;
      case 6:
         payName = "Pay_vip";
         amount = 2000;
         flags = "";
         break;
      case 7:
         payName = "Pay_Tuhao_30";
         amount = 3000;
         flags = "";
         break;
      case 8:
         payName = "Pay_Relive_20";
         amount = 2000;
         flags = "";
         break;
      case 9:
         payName = "Pay_Lottery_30";
         amount = 3000;
         flags = "";
         break;
      case 10:
         payName = "Pay_SuperItem_30";
         amount = 3000;
         flags = "";
         break;
      case 11:
         payName = "Pay_rmb_50";
         amount = 5000;
         flags = buildFlagString();
         break;
      case 12:
         payName = "Pay_rmb_100";
         amount = 10000;
         flags = buildFlagString();
         break;
      default:
         // Unknown types are reported under their numeric type as the name.
         payName = "" + rechargeType;
         amount = 0;
      }

      Analytics.reportEvent("Event_Pay", payName, "" + amount, result, flags);
      if(autoBuying) {
         String autoName;
         String buyName;
         String detail;
         // The detail field depends on the action: pending index and scene for items and guns,
         // selected gun and its level for upgrades, honor level, difficulty and cell for relive,
         // or the unlock requirement for gun offers.
         switch(pendingAction) {
         case 1:
            autoName = "Auto_Item";
            buyName = "Buy_Item";
            detail = GameManager.getStateData().getPendingIndex() + "|" + GameConfig.currentScene;
            break;
         case 2:
            autoName = "Auto_Gun";
            buyName = "Buy_Gun";
            detail = GameManager.getStateData().getPendingIndex() + "|" + GameConfig.currentScene;
            break;
         case 3:
            autoName = "Auto_GunUp";
            buyName = "Buy_GunUp";
            int gun = GameManager.getStateData().getWeapons().getSelectedGun();
            StringBuilder builder = (new StringBuilder(String.valueOf(gun))).append("|");
            GameManager.getStateData().getWeapons();
            detail = builder.append(GunUpgrader.currentLevel(gun)).toString();
            break;
         case 4:
            autoName = "Auto_HonorUp";
            buyName = "Buy_HonorUp";
            detail = "" + HonorManager.getInstance().getHonorLevel();
            break;
         case 5:
            autoName = "Auto_GunUpMax";
            buyName = "Buy_GunUpMax";
            int maxGun = GameManager.getStateData().getWeapons().getSelectedGun();
            StringBuilder maxBuilder = (new StringBuilder(String.valueOf(maxGun))).append("|");
            GameManager.getStateData().getWeapons();
            detail = maxBuilder.append(GunUpgrader.currentLevel(maxGun)).toString();
            break;
         case 7:
            autoName = "Auto_Lucky5";
            buyName = "Buy_Lucky5";
            // The lucky-draw actions reuse the flag string computed above, which is empty unless
            // the recharge type is a coin pack.
            detail = flags;
            break;
         case 8:
            autoName = "Auto_Lucky1";
            buyName = "Buy_Lucky1";
            detail = flags;
            break;
         case 9:
            autoName = "Auto_Relive";
            buyName = "Buy_Relive";
            detail = GameManager.getStateData().getDifficulty() + "|" + GameManager.getStateData().getCurrentCell();
            break;
         case 13:
            autoName = "Auto_Gun_FNE";
            buyName = "Buy_Gun_FNE";
            detail = "" + GameManager.getStateData().getUnlockRequirement();
            break;
         case 14:
            autoName = "Auto_Gun_Lose";
            buyName = "Buy_Gun_Lose";
            detail = "" + GameManager.getStateData().getUnlockRequirement();
            break;
         default:
            detail = "";
            // Actions without a named case are reported under their numeric code, for example "-1"
            // when no action was recorded.
            buyName = "" + pendingAction;
            autoName = "" + pendingAction;
         }

         Analytics.reportEvent("Event_AutoPay", autoName, "" + amount, result, detail);
         if(!success) {
            Analytics.reportEvent("Event_Buy", buyName, "" + amount, result, detail);
         }
      }

   }

   /**
    * Records the action and starts the backend payment with a per-type product id and amount.
    * These ids are the ones indexOfRechargeId decodes. An unknown type clears purchaseStarted and
    * leaves the game unpaused, while pendingAction still keeps the given action. The return value
    * is always false; the result arrives later through completePayment.
    */
   public static boolean startRecharge(int rechargeType, int action) {
      purchaseStarted = true;
      pendingAction = action;
      switch(rechargeType) {
      case 0:
         // Type 0 sends 100 when the operator type is 3 and 10 otherwise.
         if(3 == GameManager.getOperatorType()) {
            com.jallatro.mpay.PayManager operatorManager = com.jallatro.mpay.PayManager.instance;
            operatorManager.pay("Recharge_01", 100);
         } else {
            com.jallatro.mpay.PayManager defaultManager = com.jallatro.mpay.PayManager.instance;
            defaultManager.pay("Recharge_01", 10);
         }
         break;
      case 1:
         com.jallatro.mpay.PayManager manager2 = com.jallatro.mpay.PayManager.instance;
         manager2.pay("Recharge_2", 200);
         break;
      case 2:
         com.jallatro.mpay.PayManager manager6 = com.jallatro.mpay.PayManager.instance;
         manager6.pay("Recharge_6", 600);
         break;
      case 3:
         com.jallatro.mpay.PayManager manager10 = com.jallatro.mpay.PayManager.instance;
         manager10.pay("Recharge_10", 1000);
         break;
      case 4:
         com.jallatro.mpay.PayManager manager20 = com.jallatro.mpay.PayManager.instance;
         manager20.pay("Recharge_20", 2000);
         break;
      case 5:
         com.jallatro.mpay.PayManager manager30 = com.jallatro.mpay.PayManager.instance;
         manager30.pay("Recharge_30", 3000);
         break;
      case 6:
         com.jallatro.mpay.PayManager vipManager = com.jallatro.mpay.PayManager.instance;
         vipManager.pay("Recharge_vip", 2000);
         break;
      case 7:
         com.jallatro.mpay.PayManager tuhaoManager = com.jallatro.mpay.PayManager.instance;
         tuhaoManager.pay("Recharge_Tuhao", 3000);
         break;
      case 8:
         com.jallatro.mpay.PayManager.instance.pay("Recharge_Relive", 800000);
         break;
      case 9:
         com.jallatro.mpay.PayManager.instance.pay("Recharge_Lottery", 3000);
         break;
      case 10:
         com.jallatro.mpay.PayManager.instance.pay("Recharge_SuperItem", 3000);
         break;
      case 11:
         com.jallatro.mpay.PayManager manager50 = com.jallatro.mpay.PayManager.instance;
         break;
      case 12:
         com.jallatro.mpay.PayManager manager100 = com.jallatro.mpay.PayManager.instance;
         break;
      default:
         purchaseStarted = false;
      }

      // Pausing happens only for types that set purchaseStarted. completePayment decides later
      // whether to unpause.
      if(purchaseStarted) {
         GameManager.getTaskData().setPaused(true);
      }

      return false;
   }

   /**
    * Gives the displayed price for a type. Type 0 depends on the channel, 1.0 or 0.1. Types 4 and
    * 6 use 20, and unknown types use 0. Callers cast the result to int for the dialog text.
    */
   private static float getPrice(int rechargeType) {
      byte defaultPrice = 20;
      float price;
      switch(rechargeType) {
      case 0:
         price = GameManager.isVipChannel() ? 1.0F : 0.1F;
         break;
      case 1:
         price = 2.0F;
         break;
      case 2:
         price = 6.0F;
         break;
      case 3:
         price = 10.0F;
         break;
      case 4:
      case 6:
         price = (float)defaultPrice;
         break;
      case 5:
         price = 30.0F;
         break;
      case 7:
         price = 30.0F;
         break;
      case 8:
         price = 30.0F;
         break;
      case 9:
         price = 30.0F;
         break;
      case 10:
         price = 30.0F;
         break;
      case 11:
         price = 50.0F;
         break;
      case 12:
         price = 100.0F;
         break;
      default:
         price = 0.0F;
      }

      return price;
   }
}
