package com.garviro.plus.project.boss.bean.videobean;

/*
 * 视频里面的提问的东西
 */

public class QuestionChoiceBean {
}
