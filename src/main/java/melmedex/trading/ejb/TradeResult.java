package melmedex.trading.ejb;

import java.io.Serializable;

/**
  * The outcome of a trading call: status 1 traded, 2 outstanding, 3 retracted,
  * 4 no such put of the trader's, 5 no such buy of the trader's.
  * tradeType is 1 for a put and 2 for a buy.
  */
public class TradeResult implements Serializable {
    public int status;
    public int tradeID;
    public int sellerID;
    public int buyerID;
    public int putID;
    public int buyID;
    public int tradeType;
    public String stock;
    public int shares;
    public int price;
}
