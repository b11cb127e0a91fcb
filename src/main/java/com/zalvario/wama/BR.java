/*
 * Holds named int constants, one per name, numbered consecutively from 0 in alphabetical order of
 * the names. The code only declares these values and reads or changes nothing else.
 */
package com.zalvario.wama;

public class BR {
  /**
   * _all takes 0 ahead of the alphabetical run, and every other name follows from 1 upward.
   */
  public static final int _all = 0;

  public static final int address = 1;

  public static final int allowNoCode = 2;

  public static final int callback = 3;

  public static final int clickListener = 4;

  public static final int currencies = 5;

  public static final int currency = 6;

  public static final int currentPointOfSale = 7;

  public static final int customer = 8;

  public static final int customerNewListener = 9;

  public static final int downloadClickListener = 10;

  public static final int editModeActive = 11;

  public static final int expiryDatesSupport = 12;

  public static final int itemClickListener = 13;

  public static final int itemSelectListener = 14;

  public static final int keypadListener = 15;

  public static final int keypadViewModel = 16;

  public static final int listener = 17;

  public static final int lotNumber = 18;

  public static final int lotNumberDetailListener = 19;

  public static final int lotNumberNewListener = 20;

  public static final int lotNumberViewModel = 21;

  public static final int lotNumbersSupport = 22;

  public static final int newListener = 23;

  public static final int noOtherPos = 24;

  public static final int pointOfSale = 25;

  public static final int presenter = 26;

  public static final int product = 27;

  public static final int productCreateListener = 28;

  public static final int productQuantityListener = 29;

  public static final int productSelection = 30;

  public static final int purchaseOrderViewModel = 31;

  public static final int quantityColor = 32;

  public static final int saveCallback = 33;

  public static final int saveListener = 34;

  public static final int selected = 35;

  public static final int selectedCustomer = 36;

  public static final int status = 37;

  public static final int stockTransferBottomNavigationHandler = 38;

  public static final int stockTransferEntry = 39;

  public static final int tax = 40;

  /**
   * This is the last name alphabetically and the highest value, 41, which gives 42 constants from
   * 0 to 41.
   */
  public static final int viewModel = 41;
}
