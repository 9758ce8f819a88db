package co.valmera.app.data.model.wallet

class WalletOrderStatusModel
