package com.garviro.plus.project.boss.fragment.insurance.bean;

/**
 * The car models found by VIN (CarVinSelectFragment): the same shape as the brand's model list,
 * so the same bean serves both.
 */
public class CarVinBean extends CarBrandBean {
}
