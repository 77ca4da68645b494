package com.contrarywind.listener;
public interface OnItemSelectedListener {}
