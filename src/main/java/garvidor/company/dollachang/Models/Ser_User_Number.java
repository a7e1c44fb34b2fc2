package garvidor.company.dollachang.Models;

/**
 * Response of user/store_number. Callers only check the HTTP code, so no key is mapped.
 */
public class Ser_User_Number {

}
