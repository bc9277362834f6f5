// Stand-in for the unserved bank-card field library: whether the number typed is a bank card.
package com.example.library;

public interface BankCardListener {

    void success(String bankCardNum);

    void failure();
}
