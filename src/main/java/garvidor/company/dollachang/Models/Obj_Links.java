package garvidor.company.dollachang.Models;

/**
 * Gson model for "links" (paging URLs) in Ser_Message and Ser_Wallet_History. No caller reads any
 * of its keys, so none are mapped; Gson skips them.
 */
public class Obj_Links {

}
