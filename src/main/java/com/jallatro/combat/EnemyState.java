package com.jallatro.combat;

 /*出生 爆头 击毙 阵亡 逃脱*/
public enum EnemyState{Born,HeadDead,BodyDead,Dead,TaoTuo;};
