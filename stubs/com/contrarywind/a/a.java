package com.contrarywind.a;
public interface a<T> {}
