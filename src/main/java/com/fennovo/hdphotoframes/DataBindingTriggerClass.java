package com.fennovo.hdphotoframes;

// Databinding trigger class
@SuppressWarnings("unused")
public class DataBindingTriggerClass {}
