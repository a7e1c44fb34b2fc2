package garvidor.company.dollachang.Models;

/**
 * Response of message/create and user/gift/request. Callers only check the HTTP code, so no key
 * is mapped.
 */
public class Ser_Message_Store {

}
